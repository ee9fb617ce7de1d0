/*
 * Shows a paged list of inventory batches for one category and unit, with a right-hand drawer that
 * filters by start date, end date and a search text. The category name, category ID and unit come
 * from the launching Intent, while the filter dates live in the two date TextViews and are copied
 * into startTime and endTime only when the filter is reset or confirmed. Every load runs through
 * getList, then getData, then the presenter's getBatchList, and the presenter answers in
 * updateBatchListUi. pageNum and isLodingMore are shared by the refresh, scroll and filter
 * handlers: setting pageNum to 1 replaces the list, and a larger pageNum appends to it.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.InverntoryClodAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.presenter.InventoryClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

//存货列表
public class InventoryClodListActivity extends BaseMVPActivity<InventoryClodContract.IInventoryClodPresenter, InventoryClodContract.IInventoryClodModel>
                                            implements InventoryClodContract.IInventoryClodView,
        InventoryClodContract.InventoryTypeSelectorInterface{

    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * Filled on each scroll event from the layout manager, and used only to check whether the last
     * row has come into view.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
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
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * One-based page index sent as pageNum in the request. Every new query sets it back to 1, and
     * each load-more step adds one.
     */
    private int pageNum = 1;
    /**
     * True only while the last page came back full (15 rows) and no next-page request is pending.
     * The scroll listener clears it before asking for the next page, so further scroll events
     * don't send that request twice.
     */
    private boolean isLodingMore = false;
    /**
     * The backing list given to the adapter. updateBatchListUi clears it for page 1 and appends
     * every page to it.
     */
    private List<BatchListBean.DataBean.ListBean> alldata = new ArrayList<>();
    private InverntoryClodAdapter clodAdapter;
    private String categoryId;
    private String unit;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    /**
     * startDate and endDate follow the picker choices. oldStartData and oldEndData hold the values
     * from the last reset, and onDrawerClosed restores them when the shown range is too long.
     */
    private Date startDate, oldStartData, endDate,oldEndData;


    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(clickView -> {
            finish();
        });
        tmToolBar.getBtnRight().setOnClickListener(clickView -> {
            drawer.openDrawer(Gravity.RIGHT);
        });
        String strName = getIntent().getStringExtra("subcategory_name");
        categoryId = getIntent().getStringExtra("categoryId");
        unit = getIntent().getStringExtra("unit");
        Log.e("InvenClodListActivity","categoryId:"+categoryId);
        tmToolBar.getTvTitle().setText(strName);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            // If the drawer is closed with a range longer than 90 days, the labels go back to the
            // last confirmed startTime and endTime. For example, a start 91 days before the end
            // gives 91 > 90, so the change is reverted and never reaches a request.
            @Override
            public void onDrawerClosed(@NonNull View view) {
                // 区间超过90天时恢复上次确认的时间
                if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd") > 90) {
                    tvTimeStart.setText(startTime);
                    tvTimeEnd.setText(endTime);
                    startDate = oldStartData;
                    endDate = oldEndData;
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        // Android's setOnClickListener makes the panel clickable even with a null listener, so
        // taps on its blank area stay in the drawer instead of reaching the list behind it.
        llRight.setOnClickListener(null);
        // The end label and endDate start at today. resetFilter below sets both again and also
        // sets the start 30 days earlier.
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        endDate=new Date(System.currentTimeMillis());

        resetFilter();
        // Each tap builds a new year-month-day picker. On confirm, a picked start later than the
        // shown end gives a negative difference and is refused with a toast.
        tvTimeStart.setOnClickListener(clickView -> {
            TimePickerView timePickerView = new TimePickerBuilder(InventoryClodListActivity.this, (date, v) -> {
                if (TimeUtil.dateDiff(TimeUtil.getTime(date), tvTimeEnd.getText().toString(), "yyyy-MM-dd") < 0) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                startDate = date;
                tvTimeStart.setText(TimeUtil.getTime(date));
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)//item文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();

            // An empty label opens the picker at today; otherwise the label text is parsed so the
            // wheel starts on the date shown.
            if (tvTimeStart.getText().toString().isEmpty()) {
                timePickerView.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
                timePickerView.setDate(calendar);
            }
            timePickerView.show();
        });
        tvTimeEnd.setOnClickListener(clickView -> {
            TimePickerView timePickerView = new TimePickerBuilder(InventoryClodListActivity.this, (date, v) -> {
                // The shown start is compared with the picked end, so an end earlier than the
                // start gives a negative difference and is refused.
                if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), TimeUtil.getTime(date), "yyyy-MM-dd") < 0) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                endDate = date;
                tvTimeEnd.setText(TimeUtil.getTime(date));
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)//item文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();

            // The end label is set in initData and in resetFilter, so here it is parsed without an
            // empty check.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            timePickerView.setDate(calendar);
            timePickerView.show();
        });
        tvConfirm.setOnClickListener(clickView -> {
            // Confirm is the only place that saves the drawer's dates into startTime and endTime,
            // which getData sends. A range longer than 90 days is refused and the drawer stays
            // open.
            if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd") > 90) {
                showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
                return;
            }
            startTime = tvTimeStart.getText().toString();
            endTime = tvTimeEnd.getText().toString();
            drawer.closeDrawer(Gravity.RIGHT);
            pageNum = 1;
            getList();
        });
        // Reset restores the default last-30-days range and clears the search text, then reloads
        // from page 1 without closing the drawer.
        tvReset.setOnClickListener(clickView -> {
            resetFilter();
            pageNum = 1;
            getList();
        });
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // Load-more from the refresh layout is turned off; paging is driven by the RecyclerView
        // scroll listener below.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                getList();
            }
        });
        CustomDecoration dividerItemDecoration = new CustomDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(dividerItemDecoration);
        // Starts the first load through the refresh listener above, which sets page 1 and calls
        // getList.
        Fresh.startRefresh();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        clodAdapter = new InverntoryClodAdapter(InventoryClodListActivity.this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(clodAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires once the last adapter row is visible. For example, with 5 visible rows,
                // first visible position 10 and 15 rows in total, 10 + 5 >= 15, so page 2 is
                // requested if the last page was full.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });
        clodAdapter.setOnItemClickListeners(new InverntoryClodAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(BatchListBean.DataBean.ListBean bean) {
                // The batch number is turned into a String with + "" before it goes into the
                // Intent for the detail screen.
                startActivity(new Intent(mContext, InventoryClodActivity.class).putExtra("msrNum",bean.getMsrNum()+""));
            }
        });

    }

    /**
     * Sets the default filter: from 30 days before now to today. It also resets the restore values
     * used by onDrawerClosed and the search text. The labels are copied into startTime and
     * endTime, so the next request uses this range.
     */
    private void resetFilter() {
        Date date = new Date();
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(date);
        myCalendar.add(Calendar.DATE, -30);
        startDate = oldStartData = myCalendar.getTime();
        endDate=oldEndData= new Date(System.currentTimeMillis());
        tvTimeStart.setText(TimeUtil.getTime(startDate.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        etSearch.setText("");
    }



    /**
     * With no network it shows a toast and stops the refresh animation, so the pull-to-refresh
     * header doesn't keep spinning when no request is sent.
     */
    private void getList() {
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null)
                Fresh.finishRefreshing();
            return;
        }
        getData();
    }

    /**
     * Request fields are collected in a map and turned into JSON with Gson. The JSON is passed
     * through DesUtil.encode with StringUtils.getKey(), stored as the data of PostParamsClod, and
     * then turned into a string by AppUtils.base64Params. The server receives that string as the
     * single field "data", with the endpoint path set on PostParamsClod.
     */
    private void getData() {
        PostParamsClod postParams = new PostParamsClod();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        postParams.setUrl("/repertory/batchList");

        Map<String, String> searchMap = new ArrayMap<>();
        searchMap.put("pageNum", pageNum + "");
        // The page size of 15 must match the full-page check in updateBatchListUi; with different
        // values, load-more would stop early or never stop.
        searchMap.put("pageSize", "15");
        searchMap.put("categoryId", categoryId);
        searchMap.put("start_date", startTime);
        searchMap.put("end_date", endTime);
        // Search text is trimmed; if it is empty, an empty string is sent.
        searchMap.put("msrNum", etSearch.getText().toString().trim());
        searchMap.put("unit", unit);


        Gson gson = new Gson();
        String jsonStr = gson.toJson(searchMap);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), jsonStr));
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getBatchList(params);
    }

    @Override
    public void updateBatchListUi(BatchListBean bean) {
        // Page 1 clears earlier rows so that a refresh or a new filter replaces the list instead
        // of adding to it.
        List<BatchListBean.DataBean.ListBean> list = bean.getData().getList();
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (pageNum == 1) {
            if (alldata.size() > 0)
                alldata.clear();
        }
        // A full page of 15 rows allows one more request. A shorter page, including an empty one,
        // ends paging until the next page-1 load. When the total is an exact multiple of 15, one
        // extra request comes back empty and clears the flag.
        if (list.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }

        alldata.addAll(list);
        // The adapter gets the loading flag only after the new rows have been added to alldata.
        clodAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateSubCategoryListUi(InventoryManageClodBean bean) {

    }

    @Override
    public void updateCategoryListUi(CategoryListBean bean) {

    }

    @Override
    public void updateAddSpecsUi(String message) {

    }

    @Override
    public void updateSpecsListUi(String message) {

    }

    @Override
    public void updateDelSpecsUi(String message) {

    }

    @Override
    public void updateSaveGoodsUi(String message) {

    }

    @Override
    public void updateBatchDetailsUi(String message) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryClodPresenter();

    }

    @Override
    public void selectorType(int type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the @BindView fields are set only from
        // this point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clodlist;
    }

    @Override
    protected void getLoadView(LoadDataView view) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }


}
