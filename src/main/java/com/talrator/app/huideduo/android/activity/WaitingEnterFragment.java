/*
 * Shows a paged list of declaration log rows for one presence_state, reloaded by pull-to-refresh
 * and extended by scrolling to the bottom. Every request is built the same way, whether it loads
 * the list, cancels a row or fetches a share link. The parameters go into a map and are serialized
 * with Gson. They are then DES-encoded with the user key, wrapped with uNo and dNo by
 * AppUtils.base64Params, and handed to the presenter under one "data" entry. The presenter answers
 * through the view callbacks, and only the list, cancel and share callbacks act. The refresh,
 * filter and paging paths all share pageNum, index and the filter fields, and getData reads them
 * when it sends.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DeclareLogAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;
import com.talrator.app.huideduo.android.bean.DeclareInfo;
import com.talrator.app.huideduo.android.bean.DeclareInfoDetailsBean;
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.bean.GoodsDeclareBean;
import com.talrator.app.huideduo.android.bean.UserDeclarePayBean;
import com.talrator.app.huideduo.android.contract.AdmissionContract;
import com.talrator.app.huideduo.android.presenter.AdmissionPresenter;
import com.talrator.app.huideduo.android.presenter.UserDeclareInfo;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.WxShareUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMProgressDialog;
import com.talrator.app.huideduo.android.sdk.view.ViewStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the whole admission view contract, so it has to provide every callback even though
 * this screen only lists, cancels and shares declarations.
 */
public class WaitingEnterFragment extends BaseMVPFragment<AdmissionContract.IAdmissionPresenter, AdmissionContract.IAdmissionModel> implements AdmissionContract.IAdmissionView {
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * 1 means the next list response replaces the shown rows; any higher value means the response
     * is appended.
     */
    private int pageNum = 1;
    private DeclareLogAdapter recommendGoodsAdapter;
    DeclareLogActivity declareLogActivity;
    private LoadDataView mLoadView;
    /**
     * Each list response clears and appends to this same instance, which is the list given to the
     * adapter in initUI.
     */
    private List<DeclareLogBean.RowsBean> alldata3 = new ArrayList<>();
    /**
     * True only when the last page came back full, that is with 15 rows, so another page may
     * exist. The scroll listener reads it and clears it before asking for the next page.
     */
    private boolean isLodingMore = false;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Comes from the fragment arguments and is -1 when the key is absent. It is sent with every
     * list request and passed to the adapter.
     */
    private int presence_state;
    TMProgressDialog mTMProgressDialog;
    private String startTime;
    private String endTime;
    /**
     * Decides whether the filter fields are sent. setdata sets it to 2, and a refresh or cancel
     * sets it to 1. Any value other than 2, including the initial 0, sends no filter.
     */
    private int index;
    private String commodityName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_declare;
    }

    @Override
    public BasePresenter initPresenter() {
        return new AdmissionPresenter();
    }

    @Override
    public void getLoadView(LoadDataView loadView) {
        this.mLoadView = loadView;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mTMProgressDialog = new TMProgressDialog(getActivity());
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        presence_state = getArguments().getInt("presence_state", -1);
        // The host activity has to be a DeclareLogActivity, or this cast throws. Pull-to-refresh
        // later calls resetFilter1 on it.
        declareLogActivity = (DeclareLogActivity) getActivity();
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(sinaRefreshView);
        Fresh.setOverScrollRefreshShow(false);
        // The layout's own load-more is turned off because paging is driven by the RecyclerView
        // scroll listener below.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The host filter is cleared and index is set to 1, so the old commodityName and
                // time fields are not sent. pageNum is set to 1 so the response replaces the list.
                declareLogActivity.resetFilter1();
                pageNum = 1;
                index = 1;
                getList();
            }
        });
        CustomDecoration custom = new CustomDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        custom.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(custom);
        // Starts the first load through the same onRefresh path as a pull gesture.
        Fresh.startRefresh();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        recommendGoodsAdapter = new DeclareLogAdapter(getActivity(), alldata3, presence_state, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();//计算可见的条目
                totalItemCount = mLayoutManager.getItemCount();//条目总数
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires at the bottom while more pages are expected; isLodingMore is cleared until
                // the response sets it again, so pageNum advances once per page.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount && isLodingMore) {//滚动到了最底部，去请求更多数据
                    isLodingMore = false;
                    pageNum++;
                    getList();
                }
            }
        });
        recommendGoodsAdapter.setOnItemCancelClickListener(new DeclareLogAdapter.OnItemCancelClickListener() {
            @Override
            public void setOnItemCancelClickListener(DeclareLogBean.RowsBean bean) {
                // Cancel sends only the row id. The progress dialog shown here is closed in
                // CancelDeclare, which reloads page 1 when the reply is not null.
                PostParams mPostParams = new PostParams();
                mPostParams.setuNo(StringUtils.getuNo());
                mPostParams.setdNo(StringUtils.getdNo());
                Map<String, String> map = new ArrayMap<>();
                map.put("id", bean.id + "");
                mPostParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
                String signParams = AppUtils.base64Params(mPostParams);
                Map<String, String> maps = new ArrayMap<>();
                maps.put("data", signParams);
                mTMProgressDialog.show();
                mPresenter.CancelDeclare(maps);
            }
        });
        recommendGoodsAdapter.setOnItemChangeDataClickListener(new DeclareLogAdapter.OnItemChangeDataClickListener() {
            @Override
            public void setOnItemChangeDataClickListener(DeclareLogBean.RowsBean bean) {
                // The detail screen also uses request code 100. onActivityResult refreshes when
                // either screen returns result 120.
                startActivityForResult(new Intent(getActivity(), ChangeDelclareInfoActivity.class).putExtra("id", bean.id), 100);
            }
        });
        recommendGoodsAdapter.setOnItemClickListener(new DeclareLogAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int id, String transaction_flow_no, int presence_state) {
                startActivityForResult(new Intent(getActivity(), WaittingOutDetailsActivity.class).putExtra("id", id).putExtra("transaction_flow_no", transaction_flow_no).putExtra("presence_state", presence_state), 100);
            }
        });
        recommendGoodsAdapter.setOnItemCompleteClickListener(new DeclareLogAdapter.OnItemCompleterClickListener() {
            @Override
            public void setOnItemCompleteClickListener(DeclareLogBean.RowsBean bean) {
                // Sends the row's transaction_flow_no under the key transaction_flow_num, without
                // a progress dialog. The reply arrives in shareWebH5, which shares the returned
                // url.
                PostParams mPostParams = new PostParams();
                mPostParams.setuNo(StringUtils.getuNo());
                mPostParams.setdNo(StringUtils.getdNo());
                Map<String, String> map = new ArrayMap<>();
                map.put("transaction_flow_num", bean.transaction_flow_no);
                mPostParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
                String signParams = AppUtils.base64Params(mPostParams);
                Map<String, String> maps = new ArrayMap<>();
                maps.put("data", signParams);
                mPresenter.shareWebH5(maps);
            }
        });
    }

    /**
     * Every load passes through here. When offline it shows a toast and stops the refresh spinner.
     * When online it sends a request only if getLoadView has already supplied mLoadView; otherwise
     * the call does nothing.
     */
    private void getList() {
        if (NetworkConnectionUtils.isConnected(getActivity())) {
            if (mLoadView != null) {
                getData();
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null)
                Fresh.finishRefreshing();
        }
    }

    /**
     * Asks for one page of 15 rows for this presence_state, sorted desc. The filter fields are
     * added only when index is 2. Example: after setdata("a", "b", "tea"), index is 2 and pageNum
     * is 1. The JSON then holds pageNum 1, pageSize 15, presence_state, sort desc, commodityName
     * tea, endTime b and startTime a.
     */
    private void getData() {
        PostParams mPostParams = new PostParams();
        mPostParams.setuNo(StringUtils.getuNo());
        mPostParams.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", pageNum + "");
        // This must match the 15 that upGetDeclareInfoUi compares against to decide whether
        // another page exists.
        map.put("pageSize", "15");
        map.put("presence_state", presence_state + "");
        map.put("sort", "desc");
        if (index == 2) {
            map.put("commodityName", commodityName);
            map.put("endTime", endTime);
            map.put("startTime", startTime);
        }
        mPostParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String signParams = AppUtils.base64Params(mPostParams);
        Map<String, String> maps = new ArrayMap<>();
        maps.put("data", signParams);
        mPresenter.GetDeclareInfo(maps);
    }

    @Override
    public void upGetDeclareInfoUi(DeclareLogBean declareLogBean) {
        List<DeclareLogBean.RowsBean> rows = declareLogBean.rows;
        if (Fresh != null)
            Fresh.finishRefreshing();
        if (mLoadView != null) {
            mLoadView.changeStatusView(ViewStatus.SUCCESS);
        }
        // pageNum 1 comes from a refresh, a filter change or a reload after cancel, so the old
        // rows are dropped before the new ones are added.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // Example: if pages come back with 15 and then 7 rows, scrolling loads page 2 and then
        // stops. If the total is an exact multiple of 15, one more request is made and it returns
        // 0 rows.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        // The adapter hears about the new rows only through setType; no separate notify call is
        // made here.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void CancelDeclare(String s) {
        if (mTMProgressDialog != null && mTMProgressDialog.isShowing()) {
            mTMProgressDialog.dismiss();
        }
        if (s == null) {
            return;
        }
        pageNum = 1;
        index = 1;
        getList();
        ToastUtils.showToast(s);
    }

    @Override
    public void shareWebH5(UserDeclareInfo declareInfo) {
        if (declareInfo == null) {
            return;
        }
        shareWXData(declareInfo.url);
    }

    private void shareWXData(String dataUrl) {
        // The app logo is decoded as the share thumbnail, and dataUrl is appended to a fixed
        // prefix to form the shared page address.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", "http://app.declare.example/" + dataUrl, "完善信息", "完善申报信息", bmp);
    }

    /**
     * Stores the filter values, sets index to 2 so getData sends them, and reloads from page 1. A
     * later pull-to-refresh sets index back to 1 and drops them.
     */
    public void setdata(String startTime, String endTime, String commodityName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.commodityName = commodityName;
        pageNum = 1;
        index = 2;
        getList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 120) {
            Fresh.startRefresh();
        }
    }

    /**
     * The contract callbacks from here to the end are not used by this screen and are left empty.
     */
    @Override
    public void updataAdmissionUi(GoodsDeclareBean goodsDeclareBean) {

    }

    @Override
    public void updataDeclareInfoUi(UserDeclareInfo userDeclareInfo) {

    }

    @Override
    public void updataSubmitUi(UserDeclareInfo userDeclareInfo) {

    }

    @Override
    public void updataCarTypeUi(List<CarTypeDeclareBean> cardeclarebean) {

    }

    @Override
    public void updataPriceUi(UserDeclareInfo tmAPIResponse) {

    }

    @Override
    public void updataInfoSubmitUi(UserDeclareInfo userDeclareInfo) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void isArrearage(UserDeclareInfo declareInfo) {

    }

    @Override
    public void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean declareInfoDetailsBean) {

    }

    @Override
    public void Getdeclarationinfo(DeclareInfo declareInfo) {

    }

    //异常状态申报
    @Override
    public void getDeclarException(UserDeclarePayBean userDeclarPayBean) {

    }

    @Override
    public void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean userDeclarPayBean) {

    }

    @Override
    public void DeclarExceptionPay(UserDeclareInfo tmAPIResponse) {

    }
}
