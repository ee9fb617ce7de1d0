/*
 * Shows a customer's trade records, identified by the "openid" intent extra, as a paged list with
 * pull-to-refresh and a right-hand drawer for filtering by date range and trade type tag.
 * Pull-to-refresh, the drawer's confirm button and scrolling to the bottom all go through getList,
 * which checks the network, and then getData, which builds encoded request parameters for the
 * presenter. The presenter's answer arrives in updataCustomerTradeListData, which fills the shared
 * row list and decides whether another page may be loaded. The fields pageNum, index, isLodingMore
 * and the date fields carry state between these steps.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.MyCustomerTradeAdapter;
import com.talrator.app.huideduo.android.ada.TagAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.presenter.MyNewCustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.TMProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyCustomerTradeLogActivity extends BaseMVPActivity<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.mRcyTag)
    RecyclerView mRcyTag; // 搜索类型标签集合
    TMProgressDialog mTMProgressDialog;
    /**
     * Recomputed on every scroll event from the list's layout manager and used only for the
     * bottom-of-list check.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * One-based page number. Refresh and confirm set it back to 1, and each bottom-of-list load
     * adds 1.
     */
    private int pageNum = 1;
    /**
     * True only after a response returned a full page of 15 rows, so scrolling can request another
     * page.
     */
    private boolean isLodingMore = false; // 分页加载
    private LoadDataView mLoadView;
    private int presence_state;
    private TagAdapter adapter; // 搜索类型标签适配器
    private String type; // 搜索类型标签，1-到店，2-商城，默认为空
    private String mOpenId;
    /**
     * Pull-to-refresh sets this to 1, so a refresh sends no filter. Scroll loading leaves it
     * unchanged, so later pages use the same mode as the first page.
     */
    private int index; // 1-默认刷新，2-筛选条件刷新
    private Date startDate, endDate; // 订单查询条件-开始/结束日期
    /**
     * Only resetFilter sets these. They are the dates restored when the drawer closes on a range
     * longer than 90 days.
     */
    private Date oldStartData, oldEndData;
    /**
     * Text of the last confirmed or reset range. getData sends these values, not startDate and
     * endDate.
     */
    private String startTime, endTime;

    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return findViewById(R.id.Fresh);
    }

    @Override
    protected void getLoadView(LoadDataView mLoadView) {
        this.mLoadView = mLoadView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentrecords;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mOpenId = intent.getStringExtra("openid");
        mTMProgressDialog = new TMProgressDialog(this);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        tmToolBar.getTvTitle().setText("交易记录");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        // The right toolbar button opens the filter drawer from the end edge.
        tmToolBar.getBtnRight().setOnClickListener(v -> drawer.openDrawer(GravityCompat.END));
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        // 不开启加载更多和越界回弹
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts again from page 1 with no filter.
                pageNum = 1;
                index = 1;
                getList();
            }
        });
        // Starting the refresh fires onRefresh above, and that performs the first load.
        Fresh.startRefresh();
        //创建布局管理
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        // The adapter is built over alldata3, and updataCustomerTradeListData fills that same list
        // object rather than handing over a new one.
        recommendGoodsAdapter = new MyCustomerTradeAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                //获取可视的第一个view
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires on every scroll event once the last item is visible; isLodingMore is
                // cleared before requesting, so only one next-page request is sent until a
                // response sets the flag again.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    //判断是否滚动到底部
                    if (isLodingMore) {
                        //加载更多功能的代码
                        isLodingMore = false;
                        pageNum += 1;
                        getList();
                    }
                }
            }
        });
        // The clicked row's id is passed to the detail screen as the "id" extra.
        recommendGoodsAdapter.setOnItemClickListener(id -> {
            startActivity(MyContractDetailActivity.class, new Intent().putExtra("id", id));
        });
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // If the picked range is more than 90 days when the drawer closes without confirming,
            // the labels revert to the last confirmed text and the dates revert to the resetFilter
            // values. This keeps the next open from showing a range that confirm would reject.
            @Override
            public void onDrawerClosed(View drawerView) {
                String stringDate1 = tvTimeStart.getText().toString();
                String stringDate2 = tvTimeEnd.getText().toString();
                long day = TimeUtil.dateDiff(stringDate1, stringDate2, "yyyy-MM-dd");
                if (day > 90) {
                    tvTimeStart.setText(startTime);
                    tvTimeEnd.setText(endTime);
                    startDate = oldStartData;
                    endDate = oldEndData;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        tvTimeStart.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {
                // 开始日期大于结束日期
                if ((endDate.getTime() / 100000) < (date.getTime() / 100000)) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    tvTimeStart.setText(TimeUtil.getTime(startDate));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#333333"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar nowTime = Calendar.getInstance();
            // The picker opens on the date shown in the label, parsed with the same date-only
            // format.
            nowTime.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(nowTime);
            pvTime.show();
        });
        // This runs before setdrawableList, so adapter is still null on this first call and only
        // the dates and type are initialised.
        resetFilter();
        tvTimeEnd.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v12) -> {
                // 结束日期小于开始日期
                if ((date.getTime() / 100000) < (startDate.getTime() / 100000)) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    tvTimeEnd.setText(TimeUtil.getTime(endDate));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#333333"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar nowTime = Calendar.getInstance();
            nowTime.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(nowTime);
            pvTime.show();
        });
        // Reset restores the default 30-day range and clears the tag. It does not reload the list
        // until confirm is pressed.
        tvReset.setOnClickListener(v -> resetFilter());
        tvConfirm.setOnClickListener(v -> {
            String stringDate1 = tvTimeStart.getText().toString();
            String stringDate2 = tvTimeEnd.getText().toString();
            // Counts the days between the two "yyyy-MM-dd" labels. A gap of 91 days is rejected
            // and the drawer stays open, while exactly 90 passes.
            long day = TimeUtil.dateDiff(stringDate1, stringDate2, "yyyy-MM-dd");
            if (day > 90) {
                showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
                return;
            }
            // Only a confirmed range is stored here, and getData sends these strings with index 2.
            startTime = tvTimeStart.getText().toString();
            endTime = tvTimeEnd.getText().toString();
            drawer.closeDrawer(Gravity.RIGHT);
            pageNum = 1;
            index = 2;
            getList();
        });
        setdrawableList();
    }

    /* 设置搜索类型标签 */
    private void setdrawableList() {
        // The two tags are laid out in a two-column grid.
        mRcyTag.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyTag.setItemAnimator(new DefaultItemAnimator());
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("type", "到店");
        map1.put("tag", "1");
        list.add(map1);
        Map<String, String> map2 = new ArrayMap<>();
        map2.put("type", "商城");
        map2.put("tag", "2");
        list.add(map2);
        adapter = new TagAdapter(this, list);
        mRcyTag.setAdapter(adapter);
        // Whatever value the tag adapter reports on click becomes the dataType filter. It takes
        // effect only on the next confirm.
        adapter.setOnItemClickListeners(type -> this.type = type);
    }

    /**
     * Sets the default range to 30 days before now through now. It writes the baseline dates, the
     * working dates and the confirmed text together, so all three agree after a reset.
     */
    private void resetFilter() {
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.DATE, -30);// 30天
        date = ca.getTime();
        oldStartData = date;
        oldEndData = new Date(System.currentTimeMillis()); // 获取当前时间
        startDate = oldStartData;
        endDate = oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(date.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        // Clears the tag selection only once setdrawableList has created the adapter.
        if (adapter != null) {
            adapter.resetadapter();
        }
        type = "";
    }

    MyCustomerTradeAdapter recommendGoodsAdapter;
    List<CustomerTradeBean.RowsBean> alldata3 = new ArrayList<>();

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean mrBean) {
        List<CustomerTradeBean.RowsBean> data3 = mrBean.rows;
        if (null != Fresh) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the old rows. Later pages are appended to them.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // 15 matches the pageSize sent in getData. A full page of 15 rows enables the next load,
        // and a short page such as 7 rows stops paging.
        if (data3.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(data3);
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    private void getList() {
        // When offline, the refresh animation is finished here, because no response will arrive to
        // finish it.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (null != Fresh) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> postDatas = new ArrayMap<>();
        postDatas.put("pageNum", "" + pageNum);
        // Must stay equal to the 15 that updataCustomerTradeListData compares against.
        postDatas.put("pageSize", "15");
        postDatas.put("openid", mOpenId);
        // 筛选条件
        if (index == 2) {
            postDatas.put("startTime", "" + startTime);
            postDatas.put("endTime", "" + endTime);
            postDatas.put("dataType", type);
        }
        // The parameter map is turned into JSON, passed through DesUtil.encode with
        // StringUtils.getKey(), and then wrapped by AppUtils.base64Params under the single "data"
        // key.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), getGson().toJson(postDatas)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", json);
        mPresenter.getCustomerTradeListData(params);
    }

    /**
     * This screen uses only the trade list callback, and the other view callbacks of the shared
     * contract do nothing here.
     */
    @Override
    public void updataCustomerListdata(MyCustomerListBean mrBean) {

    }

    @Override
    public void updataCustomerData(CustomerDataBean mrBean) {

    }

    @Override
    public void addCustomerSucess(String mrBean) {

    }

    @Override
    public void isHasPsw(String mrBean) {

    }

    @Override
    public void pdPsw(String code) {

    }

    @Override
    public void pdwError() {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean mrBean) {

    }

    @Override
    public void addGroupSucess(String mrBean) {

    }

    @Override
    public void updataGroupUserListData(MyCustomerListBean mrBean) {

    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean mrBean) {

    }

    @Override
    public void updataaddNewGroupData(String mrBean) {

    }

    @Override
    public void updateCustomerGroupDiscount(String mrBean) {

    }

    @Override
    public void updateAddError() {

    }
}
