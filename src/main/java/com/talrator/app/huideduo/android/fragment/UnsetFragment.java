/*
 * Shows a paged list of records requested with order state 1, reloading from page 1 on
 * pull-to-refresh and loading the next page when scrolled to the bottom; rows have no click
 * action. initUI wires the refresh header and scroll listener, getList checks the network, and
 * getData builds the encoded request sent through the presenter. The presenter answers through
 * updateTanRecordListUi, which replaces or extends alldata. pageNum and isLodingMore are shared by
 * the scroll listener and that callback, so scrolling sends at most one next-page request until
 * its response arrives.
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
import com.talrator.app.huideduo.android.ada.UnSetAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostRecordBean;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnsetFragment extends BaseMVPFragment<BoardContract.IBoardPresenter, BoardContract.IBoardModel>
        implements BoardContract.IBoardView {
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    private UnSetAdapter unSetAdapter;
    /**
     * Page to request next; 1 makes the response replace the list, higher values append.
     */
    private int pageNum = 1;
    int visibleItemCount, totalItemCount, pastVisiblesItems;//已经划过的item个数
    /**
     * Set only when the last response held exactly 15 rows; cleared before each scroll-triggered
     * request so one bottom reach asks for one page.
     */
    private boolean isLodingMore = false;
    /**
     * Rows from all loaded pages, in order; the adapter is built from this list.
     */
    private List<UnPaidBean.RowsBean> alldata = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unset;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // Load-more is handled by the scroll listener, not the refresh layout.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pulling always restarts at page 1.
                pageNum = 1;
                getList();
            }
        });
        CustomDecoration mCustomDecoration = new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mCustomDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(mCustomDecoration);
        // Shows the refresh header so the listener loads page 1 as soon as the screen opens.
        Fresh.startRefresh();
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        unSetAdapter = new UnSetAdapter(getActivity(), alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(unSetAdapter);
        rcy.addOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                        // True once the last item is on screen, e.g. first visible 20 plus 10
                        // children against 30 items.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (isLodingMore) {
                                isLodingMore = false;
                                pageNum++;
                                getList();
                            }
                        }
                    }

                }
        );
    }

    private void getList() {
        // Without a connection nothing is sent and no response will stop the header, so it is
        // stopped here.
        if (!NetworkConnectionUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        getData();
    }

    private void getData() {
        PostParams pam = new PostParams();
        pam.setuNo(StringUtils.getuNo());
        pam.setdNo(StringUtils.getdNo());
        PostRecordBean postRecordBean = new PostRecordBean();
        // State 1 selects this list's records; page size 15 must match the full-page check in
        // updateTanRecordListUi.
        postRecordBean.setOrder_state("1");
        postRecordBean.setPageNum("" + pageNum);
        postRecordBean.setPageSize("15");
        // JSON filter encoded with the StringUtils key, then the envelope is base64-wrapped and
        // sent as the field data.
        pam.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postRecordBean)));

        String Pa = AppUtils.base64Params(pam);
        final Map<String, String> mdMap = new ArrayMap<String, String>();
        mdMap.put("data", Pa);
        mPresenter.getTanRecordList(mdMap);
    }

    /**
     * Left empty: only the record-list response matters to this screen.
     */
    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean rowsBean) {

    }

    @Override
    public void updateStockRecordUi(StockListBean rowsBean) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean rowsBean) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean rowsBean) {
        List<UnPaidBean.RowsBean> allQuotaRecorddata = rowsBean.getRows();
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // On page 1 old rows are dropped so a refresh shows only fresh results.
        if (pageNum == 1) {
            if (alldata.size() > 0) {
                alldata.clear();
            }
        }
        // A short page, e.g. 9 rows, ends paging; only a full 15 allows another scroll load.
        if (allQuotaRecorddata.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata.addAll(allQuotaRecorddata);
        unSetAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateDeleteTranUi(String str) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean str) {
    }

    @Override
    public void updateScannedCardUi(String rowsBean) {

    }

    @Override
    public void updateCaroutStockUi(String rowsBean) {

    }

    @Override
    public void updateCardGreenPayUi(String rowsBean) {

    }

    @Override
    public void updateBondquotaInfoUi(String rowsBean) {

    }

    @Override
    public void updateCardHeadInfoUi(String rowsBean) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }

    /**
     * Lets the host reload the list; startRefresh runs the refresh listener, which resets to page
     * 1.
     */
    public void updataList() {
        Fresh.startRefresh();
    }
}
