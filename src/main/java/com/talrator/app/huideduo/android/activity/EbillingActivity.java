/*
 * Shows a paged list of bills that can be filtered by date. initData wires a back button, a
 * right-hand filter drawer with start and end date pickers, pull-to-refresh and a scroll listener.
 * Refresh, reset, confirm, scroll and the presenter's success callback all lead into getList.
 * getList checks the network before getData builds an encrypted request for the presenter, which
 * answers through updateEbillOrderListUi. The shared state is pageNum, the startTime/endTime
 * strings the request sends, and the startDate/endDate objects the pickers use to check each
 * other's choice.
 */
package com.talrator.app.huideduo.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.EbillAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerTotalBean;
import com.talrator.app.huideduo.android.bean.EbillBean;
import com.talrator.app.huideduo.android.contract.EbillContract;
import com.talrator.app.huideduo.android.presenter.EbillPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 电子账单
 */
public class EbillingActivity extends BaseMVPActivity<EbillContract.IEbillPresenter, EbillContract.IEbillModel> implements EbillContract.IEbillView {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.ivRecords)
    ImageView ivRecords;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.leij_text)
    TextView leijText;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @BindView(R.id.eb_time_start)
    TextView ebTimeStart;
    @BindView(R.id.eb_time_end)
    TextView ebTimeEnd;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private EbillAdapter ebillAdapter;
    /**
     * These three are refreshed from the layout manager on every scroll event and read only by the
     * load-more check in the same listener.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    private final String TAG = "EbillingActivity";
    /**
     * 1-based page number sent to the server; each fresh load sets it back to 1 and the scroll
     * check adds one.
     */
    private int pageNum = 1;
    /**
     * yyyy-MM-dd text copied from the two date labels; getData sends these strings, not
     * startDate/endDate.
     */
    private String startTime;
    private String endTime;
    /**
     * Gates the scroll-triggered next-page request; while it is false, reaching the end of the
     * list requests nothing.
     */
    private boolean isLodingMore = false;
    /**
     * Used only to reject a picked date that falls on the wrong side of the other bound;
     * resetFilter sets both during initData, before the user can open a picker.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Defaults written by resetFilter: 30 days before now, and now.
     */
    private Date oldStartData;
    private Date oldEndData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebilling;
    }

    @Override
    public BasePresenter initPresenter() {
        return new EbillPresenter();
    }

    /**
     * The same list object is passed to EbillAdapter in initData, so the activity and the adapter
     * refer to one list.
     */
    List<EbillBean> alldata3 = new ArrayList<>();

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because it looks views up in the window's decor view,
        // as the one-argument binding constructor shows, so the layout must already be set.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        super.initData();
        addTabLayout();
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.END);
            }
        });
        // Pull-down refresh only: the overscroll indicator and the footer load-more are turned
        // off, so later pages can come only from the scroll listener.
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull always restarts from the first page.
                pageNum = 1;
                getList();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        ebillAdapter = new EbillAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(ebillAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: 15 items, first visible position 8 and 7 rows on screen gives 8 + 7 =
                // 15 >= 15, so the next page is requested, but only when isLodingMore is true.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && isLodingMore) {
                    pageNum++;
                    getList();
                }
            }
        });
        ebillAdapter.setOnItemClickListeners(new EbillAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(int position) {
                Log.e(TAG, "position:" + position);
            }
        });
        // Puts the layout into its refreshing state as the screen opens.
        Fresh.startRefresh();
        //设置开始时间
        ebTimeStart.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(EbillingActivity.this, (date, v1) -> {
                long endDate1 = endDate.getTime();
                long time = date.getTime();
                // Both times are divided by 100000 ms, so the check works in 100-second steps. For
                // example, 1,000,050,000 and 1,000,000,000 both become 10000, so a start up to
                // that far past the end still counts as equal and is accepted.
                if (endDate1 / 100000 < time / 100000) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    ebTimeStart.setText(TimeUtil.getTime(date));
                }
            })

                    .setLineSpacingMultiplier((float) 2.5)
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
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the date shown in the label, parsed back from its text with
            // DATE_FORMAT_DATE.
            calendar.setTimeInMillis(TimeUtil.getStringToDate(ebTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();

        });
        //初始化时间
        resetFilter();
        //设置结束时间
        ebTimeEnd.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(EbillingActivity.this, (date, v12) -> {
                long time = date.getTime();
                long startDate1 = startDate.getTime();
                // This mirrors the start picker: the choice is rejected only when the end falls in
                // an earlier 100-second step than startDate. Equal steps pass.
                if (time / 100000 < startDate1 / 100000) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    ebTimeEnd.setText(TimeUtil.getTime(date));
                }
            })

                    .setLineSpacingMultiplier((float) 2.5)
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
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)

                    .build();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(ebTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();

        });
        //条件重置按钮
        tvReset.setOnClickListener(v -> {
            resetFilter();
        });
        //条件确认按钮
        tvConfirm.setOnClickListener(v -> {
            // The range is rejected only when dateDiff of the two label texts is above 90, so a
            // span of exactly 90 is allowed. On rejection the drawer stays open and nothing is
            // fetched.
            long time = TimeUtil.dateDiff(ebTimeStart.getText().toString(), ebTimeEnd.getText().toString(), "yyyy-MM-dd");
            if (time > 90) {
                showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
                return;
            }
            // The confirmed label texts become the request's range. The list then reloads from
            // page 1 after the drawer closes.
            startTime = ebTimeStart.getText().toString();
            endTime = ebTimeEnd.getText().toString();
            drawer.closeDrawer(Gravity.RIGHT);
            pageNum = 1;
            getList();
        });
    }

    //初始化条件时间
    private void resetFilter() {
        // Sets the default range from 30 days ago up to now. It stores it as both the reset
        // defaults and the current picker bounds, writes both labels and fetches immediately.
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar rolls the month and year back as needed. For example, 30 days before March 10
        // is February 8 or 9, depending on the year.
        instance.add(Calendar.DAY_OF_MONTH,-30);
        date = instance.getTime();
        Date date2 = new Date(System.currentTimeMillis());
        oldStartData = date;
        oldEndData = date2;

        startDate = oldStartData;
        endDate = oldEndData;

        ebTimeStart.setText(TimeUtil.getTime(date.getTime(), TimeUtil.DATE_FORMAT_DATE));
        ebTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        // The strings are read back from the labels, so the request sends exactly the text the
        // user sees.
        startTime = ebTimeStart.getText().toString();
        endTime = ebTimeEnd.getText().toString();
        getList();
    }

    private void getList() {
        // When offline the refresh animation is still stopped, so the header does not stay stuck
        // in its loading state. The null check covers Fresh after unbind has cleared it.
        if (!NetworkConnectionUtils.isConnected(this)) {
            showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        getData();
    }

    private void getData() {
        // The page, the page size and the date range go into a JSON map that is DES-encoded with
        // StringUtils.getKey(). It sits beside the uNo/dNo values in PostParams, and the whole
        // object is passed through base64Params and sent under the single key "data".
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> bizContent = new ArrayMap<>();
        bizContent.put("pageNum", "" + pageNum);
        // Fixed page size of 15; the scroll check compares positions against the total item count,
        // not against this value.
        bizContent.put("pageSize", "15");
        bizContent.put("startTime", startTime);
        bizContent.put("endTime", endTime);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), getGson().toJson(bizContent)));
        String sb = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", sb);
        mPresenter.getEbillOrderList(params);
    }

    @Override
    public void updateEbillOrderListUi(String result) {
        // Called by the presenter with the raw response. The refresh animation is stopped first,
        // then the payload is decoded with the one-argument DesUtil.decode and parsed as
        // CustomerTotalBean.
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        String decode = DesUtil.decode(result);
        Log.e("json", decode);
        CustomerTotalBean bean = new Gson().fromJson(decode,CustomerTotalBean.class);
    }

    @Override
    public void updateEbillInfoSuccess() {
        // After the presenter reports a successful update, the list reloads from the first page.
        pageNum = 1;
        getList();
    }

    /**
     * These two callbacks are required by IEbillView and are left empty here.
     */
    @Override
    public void updateCreditListUi(String result) {
    }

    @Override
    public void updateCreditInfoUi(String result) {

    }

    /**
     * Two segments; selecting one changes the total's caption, the header background and the
     * selected-tab text colour. It does not start a new request.
     */
    public void addTabLayout() {
        String[] items = {"待收账", "待还账"};
        tabLayout.setTabData(items);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 uses colour dai_s and position 1 uses dai_h; any other position
                // leaves the screen unchanged.
                switch (position) {
                    case 0:
                        leijText.setText("累计赊出");
                        constraintLayout.setBackgroundColor(getResources().getColor(R.color.dai_s));
                        tabLayout.setTextSelectColor(getResources().getColor(R.color.dai_s));
                        break;
                    case 1:
                        leijText.setText("累计赊账");
                        constraintLayout.setBackgroundColor(getResources().getColor(R.color.dai_h));
                        tabLayout.setTextSelectColor(getResources().getColor(R.color.dai_h));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
