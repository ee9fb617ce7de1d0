/*
 * Lists outbound orders of one state at a time, either "1" (waiting) or "3" (shipped), with one
 * tab for each state. The list is paged 15 rows per request: pull-to-refresh loads page 1, and
 * reaching the bottom after a full page loads the next page. Every page posts to /depot/list
 * through the presenter, and updateDepotList fills the shared alldata list. Tapping an order opens
 * WareHouseInfoActivity with its order id and the current state. whoutState is shared by the tabs,
 * the request and the click handler, so switching tabs clears the list before reloading.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.WareHouseAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.WareHouseBean;
import com.talrator.app.huideduo.android.contract.WareHouseContract;
import com.talrator.app.huideduo.android.presenter.WareHousePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *    desc   :  仓库管理 出库单列表（待出库 / 已出库），点开进入库房订单详情
 */
public class WareHouseActivity extends BaseMVPActivity<WareHouseContract.IWareHousePresenter, WareHouseContract.IWareHouseModel> implements WareHouseContract.IWareHouseView {
    private TMBlueToolbar tmToolBar;
    private TextView tvWait;
    private TextView tvOut;
    private TwinklingRefreshLayout Fresh;
    private BottomRecyclerView rcy;
    /**
     * Scroll snapshots refreshed on every scroll event and read only by the scroll listener.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    private WareHouseAdapter wareHouseAdapter;
    private int pageNum = 1;
    /**
     * True only after a full page. It is cleared just before the next page is requested, so one
     * bottom reach sends one request.
     */
    private boolean isLodingMore = false;
    //出库状态 1待出库 3已出库，详情页按它显示操作
    private String whoutState = "1";
    /**
     * The adapter was given this same list, so it is only cleared and appended in place.
     */
    private List<WareHouseBean.DataBean.ListBean> alldata = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        tmToolBar = findViewById(R.id.tmToolBar);
        tvWait = findViewById(R.id.tv_wait);
        tvOut = findViewById(R.id.tv_out);
        Fresh = findViewById(R.id.Fresh);
        rcy = findViewById(R.id.rcy);

        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        tvWait.setOnClickListener(v -> setState("1"));
        tvOut.setOnClickListener(v -> setState("3"));
        // Colors the tabs for the starting state "1" before any data arrives.
        showTab();

        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                getList();
            }
        });
        // startRefresh fires onRefresh, which resets pageNum and makes the first request.
        Fresh.startRefresh();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        wareHouseAdapter = new WareHouseAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(wareHouseAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滑到底部时加载下一页
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: 6 rows visible from position 9 with 15 items gives 6 + 9 >= 15, so page
                // 2 is fetched if page 1 was full.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });
        // Passes the tab state current at tap time; it matches the rows shown, because a tab
        // switch clears the old rows first.
        wareHouseAdapter.setOnItemClickListeners(bean -> startActivity(new Intent(mContext, WareHouseInfoActivity.class)
                .putExtra("order_id", bean.getOrderId())
                .putExtra("whout_state", whoutState)));
    }

    /**
     * 切换待出库 / 已出库，从第一页重新加载
     */
    private void setState(String state) {
        // Tapping the active tab does nothing, so it causes no duplicate reload.
        if (state.equals(whoutState)) {
            return;
        }
        whoutState = state;
        showTab();
        alldata.clear();
        // Clears the old state's rows and updates the adapter at once, so they vanish before the
        // new page arrives. startRefresh then resets pageNum to 1 through onRefresh.
        wareHouseAdapter.setType(false, false);
        Fresh.startRefresh();
    }

    private void showTab() {
        // The active tab is drawn in data_blue and the other in text_black.
        tvWait.setTextColor(getResources().getColor(whoutState.equals("1") ? R.color.data_blue : R.color.text_black));
        tvOut.setTextColor(getResources().getColor(whoutState.equals("3") ? R.color.data_blue : R.color.text_black));
    }

    /*获取数据*/
    private void getList() {
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    /**
     * The JSON body holds the page, the fixed size of 15 and the current state, and is encoded
     * with DesUtil under StringUtils' key. It is wrapped with the user and device numbers and the
     * /depot/list path, then base64-packed into the single data field.
     */
    private void getData() {
        PostParamsClod params = new PostParamsClod();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setUrl("/depot/list");
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        map.put("whout_state", whoutState);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", AppUtils.base64Params(params));
        mPresenter.getDepotList(requestMap);
    }

    @Override
    public void updateDepotList(WareHouseBean bean) {
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // The refresh header was already stopped above, so an error still ends the spinner; the
        // loaded rows are left as they were.
        if (bean.getCode() != 0) {
            showToast(bean.getMsg());
            return;
        }
        List<WareHouseBean.DataBean.ListBean> list = bean.getData().getList();
        if (pageNum == 1) {
            alldata.clear();
        }
        // A full page of 15 means more may follow; a shorter page stops paging until the next
        // refresh or tab switch.
        isLodingMore = list.size() == 15;
        alldata.addAll(list);
        wareHouseAdapter.setType(isLodingMore, true);
    }

    /**
     * The detail, save, clerk, logistics, completion and upload callbacks come from the shared
     * contract and do nothing on this list screen.
     */
    @Override
    public void updateDepotInfo(String data) {

    }

    @Override
    public void updateSavePerInfo(String data) {

    }

    @Override
    public void updateGoodsClerk(String data) {

    }

    @Override
    public void updateLogistics(String data) {

    }

    @Override
    public void updateAccomplish(String data) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ware_house;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new WareHousePresenter();
    }
}
