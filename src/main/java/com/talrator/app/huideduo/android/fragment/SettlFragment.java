/*
 * Shows a paged list of records requested with order_state "2", loaded 15 at a time into a
 * RecyclerView. A pull-to-refresh reloads from page 1, and scrolling to the end loads the next
 * page when the last reply was full. getList checks the network, getData builds the encoded
 * request, and updateTanRecordListUi merges the reply into alldata, which the adapter shares.
 * pageNum and isLodingMore carry the paging state between these steps.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.SettlAdapter;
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

public class SettlFragment extends BaseMVPFragment<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settl;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }


    @Override
    public void updateScannedCardUi(String bean) {

    }

    @Override
    public void updateCardGreenPayUi(String bean) {

    }

    @Override
    public void updateDeleteTranUi(String bean) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean bean) {

    }

    @Override
    public void updateStockRecordUi(StockListBean bean) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bean) {

    }

    @Override
    public void updateCardHeadInfoUi(String bean) {

    }

    @Override
    public void updateCaroutStockUi(String bean) {

    }

    @Override
    public void updateBondquotaInfoUi(String bean) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean bean) {

    }

    /**
     * Built over the same alldata list, so the adapter sees rows that updateTanRecordListUi adds
     * or clears.
     */
    private SettlAdapter settlAdapter;

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The layout's own load-more is turned off because paging is driven by the scroll listener
        // below.
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to page 1 makes updateTanRecordListUi clear the old rows before adding
                // the new ones.
                pageNum = 1;
                getList();

            }

        });

        CustomDecoration decoration = new CustomDecoration(getActivity(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(decoration);
        // Starting a refresh runs onRefresh above, which triggers the first load.
        Fresh.startRefresh();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        settlAdapter = new SettlAdapter(getActivity(),alldata,false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(settlAdapter);
        // The list counts as at its end when the first visible position plus the visible count
        // reaches the item count. For example, with 15 items, first visible 10 and 5 visible, 10 +
        // 5 >= 15, so page 2 is requested. isLodingMore is cleared before the request so later
        // scroll events cannot send duplicates while it is pending.
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // END OF THE LIST
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum += 1;
                        getList();
                    }
                }
            }
        });

    }

    /**
     * pageNum starts at 1, and isLodingMore is true only after a reply with exactly 15 rows.
     */
    private int pageNum = 1;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    private boolean isLodingMore = false;
    private List<UnPaidBean.RowsBean> alldata = new ArrayList<>();

    private void getList() {
        // With no connection, this shows a toast and stops the refresh spinner without sending a
        // request.
        if (!NetworkConnectionUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    /**
     * Serializes a PostRecordBean holding order_state "2", the current pageNum and page size "15"
     * to JSON. It then encodes the JSON with DesUtil and StringUtils.getKey(), wraps it in a
     * PostParams with uNo and dNo, and base64-wraps the whole for the presenter. The answer
     * arrives in updateTanRecordListUi.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostRecordBean postRecordBean = new PostRecordBean();
        postRecordBean.setOrder_state("2");
        postRecordBean.setPageNum(""+pageNum);
        // This size must match the 15 checked in updateTanRecordListUi, or paging stops early or
        // never stops.
        postRecordBean.setPageSize("15");
        String s = new Gson().toJson(postRecordBean);
        String s1 = DesUtil.encode(StringUtils.getKey(), s);
        params.setData(s1);
        String getData = AppUtils.base64Params(params);
        Map<String , String >map = new ArrayMap<>();
        map.put("data",getData);
        mPresenter.getTanRecordList(map);
    }

    /**
     * Stops the refresh spinner, replaces or appends rows depending on pageNum, and tells the
     * adapter whether more pages may follow.
     */
    @Override
    public void updateTanRecordListUi(UnPaidBean bean) {
        List<UnPaidBean.RowsBean> list = bean.getRows();
        if (Fresh!=null){
            Fresh.finishRefreshing();
        }
        if (pageNum == 1) {
            if (alldata.size()>0){
                alldata.clear();
            }
        }
        // A full page of 15 rows allows another load, while 7 rows marks the end. A last page of
        // exactly 15 costs one extra request, which comes back short.
        if (list.size()==15){
            isLodingMore = true;
        }else {
            isLodingMore = false;
        }
        alldata.addAll(list);
        settlAdapter.setType(isLodingMore,true);
    }

    /**
     * Reloads from page 1 by starting a refresh, which runs onRefresh.
     */
    public void updataList(){
        Fresh.startRefresh();
    }
}
