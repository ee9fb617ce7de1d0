/*
 * Shows exception orders in a single pull-to-refresh list. It uses the same BoardContract and
 * BoardPresenter as BoardActivity, but only updateExceptionOrderUi does any work. A refresh checks
 * the network, sends uNo and dNo to getExceptionOrder, and the reply fills alldata through the
 * adapter. pageNum is only ever set to 1, so each reply replaces the whole list.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.ErrorAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ErrorActivity extends BaseMVPActivity<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    /**
     * Only ever holds 1 in this class, so the clear in updateExceptionOrderUi runs on every
     * non-empty reload.
     */
    private int pageNum = 1;

    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Never set to true here, so the adapter is always told that no more pages exist.
     */
    private boolean isLodingMore = false;
    private ErrorAdapter errorAdapter;
    /**
     * Shared with errorAdapter by reference, so it is modified in place.
     */
    private List<ErrorBean.ArrayBean> alldata = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }


    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        // The toolbar's left button closes the screen.
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());

        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);

        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // Resetting pageNum keeps the clear-then-append step in updateExceptionOrderUi
                // replacing the old rows.
                pageNum = 1;
                //刷新
                getList();
            }
        });
        // Draws the divider_inset drawable between rows of the list.
        CustomDecoration itemDecoration = new CustomDecoration(this,
                1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(itemDecoration);

        // Starts the first load through onRefresh.
        Fresh.startRefresh();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());

        errorAdapter = new ErrorAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(errorAdapter);
    }

    /**
     * When offline, shows a toast through ToastUtils, stops the refresh spinner and sends no
     * request.
     */
    private void getList() {

        // 判断是否联网
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(this.getResources().getString(R.string.net_error_go));

            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        } else {
            getData();
        }
    }

    private void getData() {
        // Carries only uNo and dNo; the PostParams is run through AppUtils.base64Params and sent
        // as the single "data" entry.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        String data = AppUtils.base64Params(postParams);

        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getExceptionOrder(params);

    }


    @Override
    public void updateExceptionOrderUi(ErrorBean errorBean) {
        List<ErrorBean.ArrayBean> data = errorBean.getArray();

        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Clears existing rows before adding the new ones, so a reload does not duplicate orders.
        if (pageNum == 1 && alldata.size() > 0) {
            alldata.clear();
        }
        alldata.addAll(data);
        // Gives the adapter the more-pages flag, always false here, after the list has changed.
        errorAdapter.setType(isLodingMore, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the toolbar, list and refresh layout through ErrorActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * The callbacks from here down belong to the shared contract and do nothing on this screen.
     */
    @Override
    public void updateBondquotaInfoUi(String data) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateCardHeadInfoUi(String title) {

    }

    @Override
    public void updateScannedCardUi(String map) {

    }

    @Override
    public void updateCaroutStockUi(String data) {

    }

    @Override
    public void updateCardGreenPayUi(String data) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean unPaidBean) {

    }

    @Override
    public void updateStockRecordUi(StockListBean stockListBean) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateDeleteTranUi(String title) {

    }
}
