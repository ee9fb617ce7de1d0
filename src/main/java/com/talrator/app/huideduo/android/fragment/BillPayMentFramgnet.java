/*
 * Shows a paged list of recharge history rows inside a pull-to-refresh layout. initData sets up
 * the refresh header, the adapter and a scroll listener, then starts a refresh. A refresh resets
 * pageNum to 1, and scrolling to the end asks for the next page if the last reply was full.
 * getList checks the network, getData encodes the paging query and passes it to the presenter, and
 * the reply comes back in rechagehistorylist, which replaces or extends alldata3 and updates the
 * adapter. pageNum and isLodingMore are the paging state shared by the scroll listener and the
 * reply handler.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.MyPayMentRecordsAdapter2;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.bean.PaymentBean;
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.contract.MyPaymentFeesContract;
import com.talrator.app.huideduo.android.presenter.MyPaymentFeesPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillPayMentFramgnet extends BaseMVPFragment<MyPaymentFeesContract.IAdmissionPresenter, MyPaymentFeesContract.IAdmissionModel>
        implements MyPaymentFeesContract.IAdmissionView {

    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    /**
     * Layout counts that the scroll listener refreshes on every scroll event and reads only there.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Rows of all loaded pages. The adapter gets this list once, so later pages are cleared from
     * it or appended to it in place, and the list object is never replaced.
     */
    List<WaterAndEleRechargeHistoryBean.RowsBean> alldata3 = new ArrayList<>();
    MyPayMentRecordsAdapter2 ada;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_payment;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        super.initData();

        SinaRefreshView headView = new SinaRefreshView(mContext);
        Fresh.setHeaderView(headView);
        // Loading more comes from the scroll listener below, not from the refresh layout's own
        // load-more, which is turned off here.
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull always starts again from the first page, and rechagehistorylist then
                // clears the old rows.
                pageNum = 1;
                getList();
            }
        });

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        ada = new MyPayMentRecordsAdapter2(mContext, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(ada);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();


                // This is true once the last item is on screen. For example, 5 visible children
                // starting at position 10 with 15 items gives 15 >= 15.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // isLodingMore is set only when the last reply held a full page. It is cleared
                    // before the request so that further scroll events don't fetch the same page
                    // again before the reply arrives.
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });

        // Runs the header refresh, which calls onRefresh above and so loads page 1 when the
        // fragment first shows.
        Fresh.startRefresh();
    }

    private void getList() {
        // Without a connection no request is made. Only a toast is shown and the refresh animation
        // is stopped.
        boolean isConnected = NetworkConnectionUtils.isConnected(mContext);
        if (!isConnected) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }

        getData();

    }

    /**
     * Builds the request. The paging query is turned into JSON, encoded with DesUtil under the key
     * from StringUtils.getKey, and wrapped with uNo and dNo in PostParams. AppUtils.base64Params
     * then turns that into the single form field named data.
     */
    private void getData() {
        PostParams request = new PostParams();
        request.setuNo(StringUtils.getuNo());
        request.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", "" + pageNum);
        // The page size of 15 has to match the full-page check in rechagehistorylist, or paging
        // would stop early or never stop.
        map.put("pageSize", "15");
        map.put("sort", "desc");

        request.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String params = AppUtils.base64Params(request);
        Map<String, String> map2 = new ArrayMap<>();
        map2.put("data", params);
        mPresenter.rechagehistorylist(map2);
    }

    private boolean isLodingMore = false;
    private int pageNum = 1;

    @Override
    public void rechagehistorylist(WaterAndEleRechargeHistoryBean listdata) {
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }

        // The reply for page 1 replaces the list, and replies for later pages are appended to it.
        if (pageNum == 1) {
            if (alldata3.size() > 0) {
                alldata3.clear();
            }
        }

        // A full page of 15 rows means more may follow. A shorter page, including an empty one,
        // ends paging until the next pull. For example, 37 rows give pages of 15, 15 and 7, so the
        // third reply stops further loads.
        if (listdata.rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }

        alldata3.addAll(listdata.rows);
        // This is the only adapter call made after the rows change, and it passes whether more
        // pages may follow.
        ada.setType(isLodingMore, true);
    }


    /**
     * The other view callbacks of the contract are not used by this list and are left empty.
     */
    @Override
    public void WaterBilling(WaterBillingBean waterBillingBean) {

    }

    @Override
    public void EleBilling(EleBillingBean eleBillingBean) {

    }

    @Override
    public void getAllowance(String string) {
    }

    @Override
    public void getPayRecords(PaymentRecordsBean paymentRecordsBeans) {
    }

    @Override
    public void updatatypeUi(PaymentBean paymentBeans) {

    }

    /**
     * On a failed request only the refresh animation is stopped, and the rows already shown stay
     * in place.
     */
    @Override
    public void updateAddError() {
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
    }


    @Override
    public void createorder(String orderId) {

    }

    @Override
    public void waterRecharge(PaymentRecordsBean paymentRecordsBeans) {

    }

    /**
     * Supplies the presenter that handles the rechagehistorylist request made in getData.
     */
    @Override
    public BasePresenter initPresenter() {
        return new MyPaymentFeesPresenter();
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

}
