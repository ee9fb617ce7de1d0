/*
 * Shows a paged list of water and electricity payment records, with a side drawer that filters by
 * date range, fee type and recharge mode. Pull-to-refresh, scrolling to the end, the drawer's
 * confirm button and reset each set or advance pageNum and call getList. getList checks the
 * network and passes an encrypted parameter map to the presenter, whose answer arrives in
 * rechagehistorylist; that method replaces or appends rows in alldata3, the list the adapter was
 * built on. The field index chooses between a plain request ("1") and a filtered one ("2"). The
 * pickers edit startDate/endDate and the text views, while startTime/endTime keep the last
 * confirmed range.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.talrator.app.huideduo.android.ada.MyPayMentRecordsAdapter2;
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
import com.talrator.app.huideduo.android.sdk.view.ViewStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WaterAndEleRechargeHistoryActivity extends BaseMVPActivity<MyPaymentFeesContract.IAdmissionPresenter, MyPaymentFeesContract.IAdmissionModel> implements MyPaymentFeesContract.IAdmissionView{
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
    RecyclerView mRcyTag;
    @BindView(R.id.mRcyRechargeMethod)
    RecyclerView mRcyRechargeMethod;

    TMProgressDialog mTMProgressDialog;

    /**
     * 1-based page number sent as pageNum; refresh, confirm and reset set it to 1, and the scroll
     * listener raises it by one.
     */
    private int pageNum = 1;//当前页数
    /**
     * Picker-side dates that each picker compares against so the start cannot pass the end; set by
     * the pickers and resetFilter, and rolled back when the drawer closes on too wide a range.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Text of the last confirmed or reset range; sent as start_date/end_date in filtered requests
     * and used to restore the text views.
     */
    private String startTime;
    private String endTime;

    /**
     * "1" sends only paging and sort; "2" also sends the date range, recharge mode and fee type.
     */
    private String index;
    /**
     * Strings reported by the fee-type and recharge-mode tag adapters; resetFilter sets both to
     * "".
     */
    private String type;
    private String RechargeMethod;

    private TagAdapter adapter, adapter2;//筛选的  缴费类型和充值方式
    private Date oldEndData;//旧的结束时间  不保存的情况下使用
    private Date oldStartData;//旧的开始时间  不保存的情况下使用

    MyPayMentRecordsAdapter2 recommendGoodsAdapter;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True only when the last page held exactly 15 rows, so a shorter page stops further loads.
     */
    private boolean isLodingMore = false;
    /**
     * Backing list handed to recommendGoodsAdapter; it is changed in place rather than replaced,
     * so the adapter keeps the same instance.
     */
    List<WaterAndEleRechargeHistoryBean.RowsBean> alldata3 = new ArrayList<>();
    /**
     * Received from the base class through getLoadView; getList only fetches while this is
     * non-null.
     */
    private LoadDataView mLoadView;
    @Override
    public BasePresenter initPresenter() {
        // The presenter's rechagehistorylist call delivers its result to this view's
        // rechagehistorylist.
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
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        mTMProgressDialog=new TMProgressDialog(this);
        tmToolBar.getTvTitle().setText("水电缴费记录");
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());

        // The toolbar's right button opens the filter drawer from the end edge.
        tmToolBar.getBtnRight().setOnClickListener(view -> drawer.openDrawer(Gravity.END));
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);//到顶后继续下拉 界面是否会随手指向下移动
        // The layout's own load-more is off; further pages come from the scroll listener instead.
        Fresh.setEnableLoadmore(false);//是否开启加载更多
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down returns to page 1 in plain mode, so a confirmed filter is not sent on
                // refresh.
                pageNum = 1;
                index = "1";
                getList();
            }


        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        recommendGoodsAdapter = new MyPayMentRecordsAdapter2(this, alldata3,false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Example: 5 visible children starting at position 10 with 15 items gives 5 + 10
                // >= 15, which loads the next page if isLodingMore is set.
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires on every scroll event while the last row is visible; isLodingMore is
                // cleared so pageNum cannot rise again before the previous page arrives.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && isLodingMore) {
                    isLodingMore = false;
                    pageNum = pageNum + 1;
                    getList();
                }

            }
        });
        // Starts a refresh, which sets index to "1"; resetFilter below does not request a page
        // during initData, so only this request is in flight at first.
        Fresh.startRefresh();
        recommendGoodsAdapter.setOnItemClickListener(new MyPayMentRecordsAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void OnItemClick(String ContractId) {

                // Opens the contract detail, passing the id the adapter reports under the extra
                // "id".
                startActivity(MyContractDetailActivity.class, new Intent().putExtra("id", ContractId));

            }
        });
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //如果时间范围超过限制的90天的话 就返回到上次正确的时间选择
                if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd") > 90) {
                    // The texts go back to the last confirmed strings, and the dates go back to
                    // the values stored by resetFilter.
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
        tvTimeStart.setOnClickListener(view -> {
            // Start-date callback: a date later than endDate is refused with a toast and nothing
            // changes.
            TimePickerView timePickerView = new TimePickerBuilder(WaterAndEleRechargeHistoryActivity.this, (Date date, View v) -> {
                long endTime = endDate.getTime();
                long starttime = date.getTime();
                // Integer division compares in 100000 ms steps, e.g. end 150000 and start 190000
                // both give 1, so that start is accepted even though it is later.
                if (endTime / 100000 < starttime / 100000) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                startDate = date;
                tvTimeStart.setText(TimeUtil.getTime(date));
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
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            // The picker opens on the date now shown in tvTimeStart, parsed with DATE_FORMAT_DATE.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            timePickerView.setDate(cal);
            timePickerView.show();
        });
        // Runs after the start picker listener is attached and before the end picker listener; it
        // fills both date views and sends no request yet.
        resetFilter();


        tvTimeEnd.setOnClickListener(view -> {
            // End-date callback: a date earlier than startDate is refused, using the same 100000
            // ms comparison.
            TimePickerView timePickerView = new TimePickerBuilder(WaterAndEleRechargeHistoryActivity.this, (Date date, View v) -> {
                long endTime = date.getTime();
                long starttime = startDate.getTime();
                if (endTime / 100000 < starttime / 100000) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                endDate = date;
                tvTimeEnd.setText(TimeUtil.getTime(date));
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
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar cal = Calendar.getInstance();
            // Opens on the date now shown in tvTimeEnd.
            cal.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            timePickerView.setDate(cal);
            timePickerView.show();
        });
        // By the time this is clicked the tag adapters exist, so resetFilter also fetches page 1.
        tvReset.setOnClickListener(view -> resetFilter());
        tvConfirm.setOnClickListener(view -> {
            // A range that TimeUtil.dateDiff puts above 90 is refused, and the drawer stays open.
            if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd") > 90) {
                showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
                return;
            }

            // Only here and in resetFilter do the shown dates become the range that is sent.
            startTime = tvTimeStart.getText().toString();
            endTime = tvTimeEnd.getText().toString();
            drawer.closeDrawer(Gravity.RIGHT);
            pageNum = 1;
            // Filtered mode, so getData adds the date, mode and type fields.
            index = "2";
            getList();
        });
        // Builds the tag adapters last; until then adapter is null and resetFilter sends no
        // request.
        setdrawableList();
    }
    /**
     * When offline it shows a toast and ends the refresh so the header does not stay open; without
     * mLoadView nothing is sent.
     */
    private void getList() {
        if (NetworkConnectionUtils.isConnected(this)) {



            if (mLoadView != null) {
                getData();
            }

        } else {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        }
    }
    /**
     * Turns the params map into JSON with Gson, encodes it with DesUtil and StringUtils.getKey(),
     * puts it into PostParams beside uNo and dNo, base64-encodes that with AppUtils, and sends it
     * as the single "data" entry.
     */
    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", pageNum + "");
        // 15 must match the row count checked in rechagehistorylist to decide whether more pages
        // exist.
        params.put("pageSize", "15" );
        params.put("sort", "desc");
        // index is always set by onRefresh or resetFilter before any request, so it is non-null
        // here.
        if(index.equals("2")){
            params.put("end_date", endTime);
            params.put("start_date", startTime);
            params.put("rechageType", RechargeMethod);
            params.put("mode", type);
        }

        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params)));
        String mParams = AppUtils.base64Params(postParams);
        Map<String, String> Params = new ArrayMap<>();
        Params.put("data", mParams);
        mPresenter.rechagehistorylist(Params);
    }
    @Override
    public void createorder(String string) {

    }

    @Override
    public void getPayRecords(PaymentRecordsBean bean) {

    }
    /**
     * Builds two two-column tag grids, each entry a map of a "type" label and a "tag" value. The
     * string TagAdapter reports on click is stored in type and sent as mode.
     */
    private void setdrawableList() {
        List<Map<String, String>> activityList = new ArrayList<>();
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "水费");
        map.put("tag", "1");
        activityList.add(map);
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("type", "电费");
        map1.put("tag", "2");
        activityList.add(map1);
        adapter = new TagAdapter(this, activityList);
        mRcyTag.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyTag.setItemAnimator(new DefaultItemAnimator());
        mRcyTag.setAdapter(adapter);
        adapter.setOnItemClickListeners(new TagAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(String activity) {
                type = activity;

            }
        });

        // Second grid; its clicked value is stored in RechargeMethod and sent as rechageType.
        List<Map<String, String>> bank = new ArrayList<>();
        Map<String, String> map2 = new ArrayMap<>();
        map2.put("type", "充值模式");
        map2.put("tag", "1");
        bank.add(map2);
        Map<String, String> map3 = new ArrayMap<>();
        map3.put("type", "抄表模式");
        map3.put("tag", "2");
        bank.add(map3);
        adapter2 = new TagAdapter(this, bank);
        mRcyRechargeMethod.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyRechargeMethod.setItemAnimator(new DefaultItemAnimator());
        mRcyRechargeMethod.setAdapter(adapter2);
        adapter2.setOnItemClickListeners(new TagAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(String txt) {

                RechargeMethod = txt;

            }
        });
    }
    /**
     * Sets the range to the last 30 days up to now, clears both tag selections, and, once the
     * drawer tags are built, reloads in filtered mode. Empty strings for type and RechargeMethod
     * are sent as they are.
     */
    private void resetFilter() {
        Date dNow = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(dNow);
        // Calendar.add steps back 30 calendar days and crosses month and year boundaries as
        // needed.
        ca.add(Calendar.DAY_OF_MONTH, -30);
        Date dBefore = ca.getTime();
        oldStartData = dBefore;
        oldEndData = new Date(System.currentTimeMillis());
        startDate = oldStartData;
        endDate = oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(dBefore.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        // Both adapters are still null on the first call from initData.
        if (adapter != null) {
            adapter.resetadapter();
        }
        if (adapter2 != null) {
            adapter2.resetadapter();
        }
        RechargeMethod = "";
        type = "";
        index="2";
        pageNum = 1;
        if (adapter != null) {
            getList();
        }
    }


    @Override
    public void updatatypeUi(PaymentBean bean) {

    }

    @Override
    public void EleBilling(EleBillingBean bean) {

    }

    @Override
    public void WaterBilling(WaterBillingBean bean) {

    }

    @Override
    public void rechagehistorylist(WaterAndEleRechargeHistoryBean bean) {
        List<WaterAndEleRechargeHistoryBean.RowsBean> rows = bean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (mLoadView != null) {
            mLoadView.changeStatusView(ViewStatus.SUCCESS);
        }
        // Page 1 replaces the list, while later pages are appended.
        if (pageNum == 1) {
            if (alldata3.size() > 0) {
                alldata3.clear();
            }
        }
        // 15 equals pageSize: a full 15-row page allows another load, while 7 rows ends paging.
        if (rows.size() != 15) {
            isLodingMore = false;
        } else {

            isLodingMore = true;
        }
        alldata3.addAll(rows);
        recommendGoodsAdapter.setType(isLodingMore,true);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waterandelerechargehitory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through the generated binding class.
        ButterKnife.bind(this);


    }
    @Override
    public void updateAddError() {



    }

    @Override
    public void waterRecharge(PaymentRecordsBean bean) {

    }
    @Override
    public void getAllowance(String messageBean) {

    }
}
