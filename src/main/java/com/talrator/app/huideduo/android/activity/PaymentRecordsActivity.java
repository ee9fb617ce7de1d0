/*
 * Shows a paged list of payment records, with a right-side drawer for filtering by date range and
 * fee type. Every load goes through getList, which checks connectivity, and then getData, which
 * builds an encrypted request from pageNum, index, startTime, endTime and type. The presenter
 * answers in getPayRecords, which replaces or extends alldata3 and decides whether another page
 * may be fetched. Pull refresh loads page 1 without filters. Confirming the drawer, choosing a tag
 * or resetting loads page 1 with them, and scrolling to the bottom fetches the next page.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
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
import com.talrator.app.huideduo.android.ada.MyPayMentRecordsAdapter;
import com.talrator.app.huideduo.android.ada.TagAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.bean.PaymentBean;
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.contract.MyPaymentFeesContract;
import com.talrator.app.huideduo.android.presenter.MyPaymentFeesPresenter;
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

public class PaymentRecordsActivity extends BaseMVPActivity<MyPaymentFeesContract.IAdmissionPresenter, MyPaymentFeesContract.IAdmissionModel> implements MyPaymentFeesContract.IAdmissionView {


    @BindView(R.id.mRcyTag)
    RecyclerView mRcyTag;

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    private LoadDataView mLoadView;
    private TagAdapter adapter;

    private int presence_state;
    /**
     * Last confirmed range, as text in the picker's date format. It is sent when index is "2", and
     * restored into the drawer fields when a range over 90 days is left unconfirmed.
     */
    private String startTime;

    private String endTime;
    MyPayMentRecordsAdapter recommendGoodsAdapter;

    /**
     * Fee-type filter from the tag grid; resetFilter sets it to an empty string.
     */
    private String type;
    /**
     * Request mode: "1" sends only paging fields, while "2" also sends startTime, endTime and
     * type. It must be set before getData runs, since getData calls equals on it.
     */
    private String index;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    int totalItemCount;
    int visibleItemCount;
    int pastVisiblesItems;

    private int pageNum = 1;
    /**
     * True only after a page comes back full with 15 rows; it is cleared before each next-page
     * request, so repeated scroll events send just one request.
     */
    private boolean isLodingMore = false;

    /**
     * All rows shown so far across pages; page 1 replaces it and later pages append.
     */
    List<PaymentRecordsBean.RowsBean> alldata3 = new ArrayList<>();

    /**
     * Dates currently chosen in the drawer; each picker checks its choice against the other one.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Range set by the last resetFilter; startDate and endDate go back to it when the drawer
     * closes with a range over 90 days.
     */
    private Date oldStartData;
    private Date oldEndData;

    TMProgressDialog mTMProgressDialog;

    @Override
    public BasePresenter initPresenter() {
        return new MyPaymentFeesPresenter();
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
    protected void initData() {
        super.initData();
        mTMProgressDialog = new TMProgressDialog(this);
        tmToolBar.getTvTitle().setText("缴费记录");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getBtnRight().setOnClickListener(v -> {drawer.openDrawer(Gravity.END);});

        SinaRefreshView header = new SinaRefreshView(this);
        Fresh.setHeaderView(header);
        Fresh.setOverScrollRefreshShow(false);

        // Load-more on the refresh layout is off; further pages come from the scroll listener
        // below.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull refresh always goes back to page 1 and uses mode "1", so the drawer filters
                // are not sent.
                pageNum = 1;
                index = "1";
                getList();
            }

        });

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        recommendGoodsAdapter = new MyPayMentRecordsAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires when the last visible position reaches the item count. For example, with
                // 15 items, 6 on screen and the first at position 9, 6 + 9 = 15 triggers the next
                // page.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        // The flag is cleared before the request so later scroll events don't ask
                        // for the same page again; getPayRecords sets it back only if the new page
                        // is full.
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });
        Fresh.startRefresh();
        recommendGoodsAdapter.setOnItemClickListener(new MyPayMentRecordsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                startActivity(MyContractDetailActivity.class, new Intent().putExtra("id", id));
            }
        });
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Leaving the drawer with a span over 90 days discards the edit. The text fields
                // go back to the last confirmed strings, and the dates go back to the range from
                // the last resetFilter.
                long distance = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd");
                if (distance > 90) {
                    tvTimeStart.setText(startTime);
                    tvTimeEnd.setText(endTime);
                    startDate = oldStartData;
                    endDate = oldEndData;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawer.addDrawerListener(drawerListener);
        tvTimeStart.setOnClickListener(v -> {
            TimePickerView pvTime01 = new TimePickerBuilder(PaymentRecordsActivity.this, (date, v1) -> {//选中事件回调
                // Both times are divided by 100000, so they are compared in 100-second steps, and
                // a start in the same step as the end is accepted. For example, an end of
                // 1,000,000,000 ms and a start of 1,000,090,000 ms both give 10000.
                long currentTimesMillis = endDate.getTime() / 100000;
                long currentImmediateMillis = date.getTime() / 100000;
                if (currentTimesMillis < currentImmediateMillis) {
                    PaymentRecordsActivity.this.showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    tvTimeStart.setText(TimeUtil.getTime(date));
                }
            })
                    .setLineSpacingMultiplier(2.5f)// 设置两横线之间的间隔倍数
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(-1)//标题背景颜色
                    .setBgColor(-1)//滚轮背景颜色
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar cal = Calendar.getInstance();
            // The picker opens on the date currently shown in the field, parsed with
            // TimeUtil.DATE_FORMAT_DATE.
            long times = TimeUtil.getStringToDate(tvTimeStart.getText().toString(),
                    TimeUtil.DATE_FORMAT_DATE);
            cal.setTimeInMillis(times);
            pvTime01.setDate(cal);
            pvTime01.show();
        });

        // This runs before setdrawableList creates the tag adapter, so here it only fills in the
        // default range and sends no request; later calls from the reset button also reload.
        resetFilter();
        tvTimeEnd.setOnClickListener(v -> {
            TimePickerView pvTime01 = new TimePickerBuilder(PaymentRecordsActivity.this, (date, v1) -> {//选中事件回调
                // Same 100-second comparison as the start picker, mirrored: the end is rejected
                // only when its step is before the start's step.
                long currentTimesMillis = date.getTime() / 100000;
                long currentImmediateMillis = startDate.getTime() / 100000;
                if (currentTimesMillis < currentImmediateMillis) {
                    PaymentRecordsActivity.this.showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    tvTimeEnd.setText(TimeUtil.getTime(date));
                }
            })
                    .setLineSpacingMultiplier(2.5f)// 设置两横线之间的间隔倍数
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(-1)//标题背景颜色
                    .setBgColor(-1)//滚轮背景颜色
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar cal = Calendar.getInstance();
            long times = TimeUtil.getStringToDate(tvTimeEnd.getText().toString(),
                    TimeUtil.DATE_FORMAT_DATE);
            cal.setTimeInMillis(times);
            pvTime01.setDate(cal);
            pvTime01.show();
        });

        tvReset.setOnClickListener(v -> {
            resetFilter();
        });
        tvConfirm.setOnClickListener(v -> {

            // The toast treats this difference as days; a value of 90 passes, while 91 is rejected
            // and the drawer stays open with the current choices.
            long distance = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd");
            if (distance > 90) {
                PaymentRecordsActivity.this.showToast("订单查询条件时间限制区间最多90天,请重新选择时间");
                return;
            }
            // Only a confirmed range becomes the saved text range, which onDrawerClosed restores
            // and getData sends.
            startTime = tvTimeStart.getText().toString();
            endTime = tvTimeEnd.getText().toString();
            // Closing here also reaches onDrawerClosed, which keeps this range because it has just
            // passed the 90 check.
            drawer.closeDrawer(Gravity.RIGHT);
            pageNum = 1;
            // Filtered mode from page 1, so the result replaces the list.
            index = "2";
            getList();
        });
        setdrawableList();

    }

    /**
     * Fills the drawer's two-column tag grid with six fee types, each a map with a display label
     * under "type" and a code under "tag". Choosing a tag stores the value TagAdapter passes back
     * as the type filter. It then reloads page 1 in filtered mode, using the last confirmed date
     * range.
     */
    private void setdrawableList() {
        mRcyTag.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyTag.setItemAnimator(new DefaultItemAnimator());
        List<Map<String, String>> stringList = new ArrayList<>();
        Map<String, String> stringMap = new ArrayMap<>();
        stringMap.put("type", "水费");
        stringMap.put("tag", "4");
        stringList.add(stringMap);

        Map<String, String> stringMap1 = new ArrayMap<>();
        stringMap1.put("type", "电费");
        stringMap1.put("tag", "5");
        stringList.add(stringMap1);

        Map<String, String> stringMap2 = new ArrayMap<>();
        stringMap2.put("type", "卫生费");
        stringMap2.put("tag", "1");
        stringList.add(stringMap2);

        Map<String, String> stringMap3 = new ArrayMap<>();
        stringMap3.put("type", "停车费");
        stringMap3.put("tag", "3");
        stringList.add(stringMap3);

        Map<String, String> stringMap4 = new ArrayMap<>();
        stringMap4.put("type", "交易手续费");
        stringMap4.put("tag", "2");
        stringList.add(stringMap4);

        Map<String, String> stringMap5 = new ArrayMap<>();
        stringMap5.put("type", "其他");
        stringMap5.put("tag", "0");
        stringList.add(stringMap5);
        adapter = new TagAdapter(PaymentRecordsActivity.this, stringList);
        mRcyTag.setAdapter(adapter);
        adapter.setOnItemClickListeners(type -> {
            this.type = type;
            pageNum = 1;
            index = "2";
            getList();
        });
    }

    /**
     * Restores the default range of the last 30 days up to now, and records it as both the working
     * dates and the restore baseline. It also clears the tag selection and type, and switches to
     * filtered mode on page 1.
     */
    private void resetFilter() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls back across month and year boundaries, so the start is always 30
        // calendar days before now.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        oldStartData = calendar.getTime();
        oldEndData = new Date(System.currentTimeMillis());
        startDate = oldStartData;
        endDate = oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(oldStartData.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        // adapter is null during the first call from initData, so both the tag reset and the
        // reload are skipped then.
        if (null != adapter) {
            adapter.resetadapter();
        }
        type = "";
        index = "2";
        pageNum = 1;
        if (adapter != null) {
            getList();
        }
    }


    @Override
    public void createorder(String json) {

    }

    @Override
    public void updatatypeUi(PaymentBean bean) {

    }

    @Override
    public void waterRecharge(PaymentRecordsBean bean) {

    }

    /**
     * Stops the refresh animation, empties the list first when this is page 1, appends the rows,
     * and tells the adapter whether more pages may follow.
     */
    @Override
    public void getPayRecords(PaymentRecordsBean bean) {

        List<PaymentRecordsBean.RowsBean> rows = bean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Clearing only on page 1 means a refresh or new filter replaces the list, while scroll
        // pages extend it.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // A full page of 15 rows, matching pageSize in getData, means another page may exist. For
        // example, 15 rows allows the next scroll fetch, while 7 rows stops paging.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        recommendGoodsAdapter.setType(isLodingMore, true);

    }

    @Override
    public void rechagehistorylist(WaterAndEleRechargeHistoryBean bean) {

    }

    @Override
    public void WaterBilling(WaterBillingBean bean) {

    }

    @Override
    public void EleBilling(EleBillingBean bean) {

    }

    @Override
    public void getAllowance(String json) {

    }


    @Override
    public void updateAddError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentrecords;
    }

    /**
     * Without a connection no request is sent, and the refresh animation is stopped so the header
     * doesn't stay open; pageNum keeps whatever value the caller set.
     */
    private void getList() {
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        getData();

    }

    /**
     * Builds the request map and wraps it the same way as the photo list request. The steps are
     * JSON, DesUtil encryption with the StringUtils key, PostParams with uNo and dNo, AppUtils
     * base64, and one "data" field.
     */
    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> stringMap = new ArrayMap<>();
        stringMap.put("pageNum", pageNum + "");
        // This must stay equal to the 15 checked in getPayRecords, or paging would stop early or
        // never end.
        stringMap.put("pageSize", "15");
        stringMap.put("sort", "desc");
        // In mode "1" the date and type keys are left out entirely.
        if (index.equals("2")) {
            stringMap.put("endTime", endTime);
            stringMap.put("startTime", startTime);
            stringMap.put("type", type);
        }
        postParams.setData(DesUtil.encode(StringUtils.getKey(), getGson().toJson(stringMap)));
        String params = AppUtils.base64Params(postParams);
        Map<String, String> params1 = new ArrayMap<>();
        params1.put("data", params);
        mPresenter.getPayRecords(params1);

    }
}
