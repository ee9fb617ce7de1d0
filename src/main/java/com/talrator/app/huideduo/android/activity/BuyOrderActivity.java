/*
 * Shows a paged list of buy orders with a right-side drawer that filters by date range and by
 * online or offline payment. Pull-to-refresh, load more, reset, confirm and the payment toggles
 * each set page and isSearch, then call getBuyOrderList. That method builds an encoded request
 * from the applied startTime/endTime strings and the toggle state, then passes it to the
 * presenter. The presenter answers through updataBuyOrderUi, which decodes the JSON, shows the
 * rows or an empty state through showBuyUi, and enables load more only when a full page of 10 rows
 * arrived. startDate/endDate follow the picker choices, while startTime/endTime hold the range
 * that is actually sent.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.OrderBuyAda;
import com.talrator.app.huideduo.android.apiBean.PostBuyOrderListBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.presenter.OrderPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 买单订单列表
 */

public class BuyOrderActivity extends BaseMVPActivity<OrderContract.IOrderPresenter, OrderContract.IOrderModel> implements OrderContract.IOrderView {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.buy_recycle)
    XRecyclerView buyRecycle;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_online_ok)
    ImageView tv_online_ok;
    @BindView(R.id.tv_offline_ok)
    ImageView tv_offline_ok;


    /**
     * 1-based page number sent with each request. Every action that starts a new list sets it to
     * 1, only load more increments it, and showBuyUi reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Dates currently chosen in the drawer pickers, used only to stop a start after the end or an
     * end before the start. They can differ from startTime/endTime until confirm is pressed.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Range text last applied by resetFilter or confirm. These are the only date values that
     * getBuyOrderList sends.
     */
    public String startTime, endTime;

    /**
     * Default range set by resetFilter. It is copied back into startDate/endDate when the drawer
     * closes on a range longer than 90 days.
     */
    public Date oldStartData, oldEndData;

    /**
     * Only chooses which empty-state text and image showBuyUi shows when page 1 comes back empty.
     */
    public boolean isSearch = false;

    @Override
    public BasePresenter initPresenter() {
        return new OrderPresenter();
    }

    private OrderBuyAda buyAda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; every view access below depends on
        // this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyorder;
    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        tmToolBar.getBtnLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tmToolBar.setBackgroundResource(R.mipmap.title_bg);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // The right toolbar button is the only way to open the filter drawer, because swiping is
        // locked below.
        tmToolBar.getBtnRight().setOnClickListener(view -> drawer.openDrawer(Gravity.RIGHT));

        buyRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh discards any filter, so the list returns to the last 30 days with no
                // payment type. isSearch keeps its current value.
                page = 1;
                resetFilter();
                getBuyOrderList();
            }

            @Override
            public void onLoadMore() {
                // Requests the next page with the unchanged filter, because startTime/endTime and
                // the toggles are not touched here.
                ++page;
                getBuyOrderList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getContext());
        buyRecycle.setLayoutManager(layoutManager);
        buyAda = new OrderBuyAda();
        buyRecycle.setAdapter(buyAda);

        // Blocks opening or closing the drawer by gesture, while the openDrawer and closeDrawer
        // calls still work.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Setting a listener makes the panel clickable, even though the listener is null, so taps
        // on empty parts of the drawer are consumed and do not reach the list behind it.
        llRight.setOnClickListener(null);

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // If the drawer is dismissed while the labels span more than 90 days (for example
                // 95), the labels go back to the last applied startTime/endTime and the picker
                // dates go back to the resetFilter defaults. A span of 90 days or less is kept on
                // the labels even though it was never confirmed.
                if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd") > 90) {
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
        //日期选择弹窗
        tvTimeStart.setOnClickListener(view -> {
            TimePickerView pvStartTime = new TimePickerBuilder(this, (date, v) -> {
                // Both values are divided by 100000 ms, so the comparison works in 100-second
                // buckets and times in the same bucket count as equal. A start date after endDate
                // is rejected with a toast and both the label and startDate stay unchanged.
                if (endDate.getTime() / 100000 < date.getTime() / 100000) {
                    ToastUtils.showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    tvTimeStart.setText(TimeUtil.getTime(date));
                }
            })
                    .setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")  //确定按钮文字
                    .setCancelText("取消")  //取消按钮文字
                    .setTitleText("") //标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            // Opens the picker on the date currently shown in the label, parsed with
            // DATE_FORMAT_DATE, so the label text must stay in that format.
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvStartTime.setDate(calendar);

            pvStartTime.show();
        });
        //日期选择弹窗
        tvTimeEnd.setOnClickListener(view -> {

            TimePickerView pvEndTime = new TimePickerBuilder(this, (date, v) -> {

                // Mirrors the start-date check: an end date earlier than startDate at 100-second
                // resolution is rejected with a toast and nothing is changed.
                if (date.getTime() / 100000 < startDate.getTime() / 100000) {
                    ToastUtils.showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    tvTimeEnd.setText(TimeUtil.getTime(date));
                }
            })
                    .setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")  //确定按钮文字
                    .setCancelText("取消")  //取消按钮文字
                    .setTitleText("") //标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvEndTime.setDate(calendar);
            pvEndTime.show();

        });

        // Sets startDate/endDate and startTime/endTime before any picker callback or request reads
        // them; the first request at the end of this method depends on it.
        resetFilter();

        tvReset.setOnClickListener(view -> {
            resetFilter();
            page = 1;
            // Clearing isSearch makes an empty result show the no-orders message instead of the
            // no-search-results message.
            isSearch = false;
            getBuyOrderList();
        });
        //线上支付
        tvOnline.setOnClickListener(view -> {
            // The branch tests the state before the flip below. A selected toggle therefore goes
            // back to the grey frame with its tick hidden, and an unselected one turns green with
            // its tick shown. The query reruns at once from page 1 with the applied dates, without
            // waiting for confirm.
            if (tvOnline.isSelected()) {
                tvOnline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
                tvOnline.setTextColor(getResources().getColor(R.color.textcolor_8d));
                tv_online_ok.setVisibility(View.INVISIBLE);
            } else {
                tvOnline.setBackgroundColor(getResources().getColor(R.color.btn_green_bg));
                tvOnline.setTextColor(getResources().getColor(R.color.btn_green_normal));
                tv_online_ok.setVisibility(View.VISIBLE);
            }
            tvOnline.setSelected(!tvOnline.isSelected());
            page = 1;

            isSearch = true;
            getBuyOrderList();
        });
        //线下支付
        tvOffline.setOnClickListener(view -> {
            if (tvOffline.isSelected()) {
                tvOffline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
                tvOffline.setTextColor(getResources().getColor(R.color.textcolor_8d));
                tv_offline_ok.setVisibility(View.INVISIBLE);
            } else {
                tvOffline.setBackgroundColor(getResources().getColor(R.color.btn_green_bg));
                tvOffline.setTextColor(getResources().getColor(R.color.btn_green_normal));
                tv_offline_ok.setVisibility(View.VISIBLE);
            }
            tvOffline.setSelected(!tvOffline.isSelected());
            page = 1;

            isSearch = true;
            getBuyOrderList();
        });
        //查询
        tvConfirm.setOnClickListener(view -> {
            // Rejects a span of more than 90 days and leaves the drawer open. Otherwise it copies
            // the label text into startTime/endTime, closes the drawer and queries from page 1.
            if (TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd") > 90) {
                ToastUtils.showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
            } else {
                startTime = tvTimeStart.getText().toString();
                endTime = tvTimeEnd.getText().toString();
                drawer.closeDrawer(Gravity.RIGHT);
                page = 1;
                isSearch = true;
                getBuyOrderList();
            }
        });

        buyAda.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int viewId, int position) {
                // The position indexes the adapter's current data list, so it follows whatever
                // resetItems or addItems last loaded.
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderBean", buyAda.getDataList().get(position)));
            }
        });

        // Initial load uses page 1 and the default range set by resetFilter above.
        getBuyOrderList();
    }

    /**
     * Sets the default range from 30 calendar days before now up to now; Calendar.DATE arithmetic
     * handles month and year boundaries. It writes both labels in DATE_FORMAT_DATE, copies them
     * into startTime/endTime, and clears both payment toggles with their default styling. It never
     * changes page or isSearch, so callers must set those.
     */
    public void resetFilter() {

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -30);
        oldStartData = calendar.getTime();

        oldEndData = new Date(System.currentTimeMillis());
        startDate = oldStartData;
        endDate = oldEndData;

        tvTimeStart.setText(TimeUtil.getTime(oldStartData.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));

        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();

        tvOnline.setSelected(false);
        tvOffline.setSelected(false);
        tv_offline_ok.setVisibility(View.INVISIBLE);
        tv_online_ok.setVisibility(View.INVISIBLE);

        tvOffline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
        tvOffline.setTextColor(getResources().getColor(R.color.textcolor_8d));
        tvOnline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
        tvOnline.setTextColor(getResources().getColor(R.color.textcolor_8d));
    }


    /**
     * Builds the request for the current page: the filter is serialised to JSON and encoded with
     * DesUtil under StringUtils.getKey. It is wrapped in PostParams with uNo and dNo, passed
     * through AppUtils.base64Params, and sent as the single "data" field. The reply arrives later
     * through updataBuyOrderUi.
     */
    public void getBuyOrderList() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostBuyOrderListBean postBuyOrderListBean = new PostBuyOrderListBean();
        postBuyOrderListBean.setPageNum(page);
        // The page size must match the full-page test in updataBuyOrderUi, which decides whether
        // load more stays enabled.
        postBuyOrderListBean.setPageSize(10);
        postBuyOrderListBean.setStart_date(startTime);
        postBuyOrderListBean.setEnd_date(endTime);

        // Both toggles or neither send an empty pay_type, while exactly one sends "online" or
        // "offline". Only the toggles' selected state matters here, not their styling.
        if (tvOnline.isSelected() && tvOffline.isSelected()) {
            postBuyOrderListBean.setPay_type("");
        } else if (!tvOnline.isSelected() && !tvOffline.isSelected()) {
            postBuyOrderListBean.setPay_type("");
        } else if (tvOnline.isSelected() && !tvOffline.isSelected()) {
            postBuyOrderListBean.setPay_type("online");
        } else if (!tvOnline.isSelected() && tvOffline.isSelected()) {
            postBuyOrderListBean.setPay_type("offline");
        }

        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postBuyOrderListBean)));

        String dataStr = AppUtils.base64Params(postParams);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", dataStr);
        mPresenter.getBuyOrderList(param);
    }

    @Override
    public void updataBuyOrderUi(String json) {
        // Ends the refresh or load-more indicator before the new rows are applied.
        buyRecycle.reset();
        String decodeStr = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", decodeStr);
        OrderListBean orderListBean = new Gson().fromJson(decodeStr, OrderListBean.class);
        showBuyUi(orderListBean);
        // Load more stays on only when exactly 10 rows came back. With 9 rows or null rows it
        // turns off. If the last page holds exactly 10 rows, one more request returns empty rows,
        // and showBuyUi then appends nothing.
        if (orderListBean.getRows() == null || orderListBean.getRows().size() != 10) {
            buyRecycle.setLoadingMoreEnabled(false);
        } else {
            buyRecycle.setLoadingMoreEnabled(true);
        }
    }

    private void showBuyUi(OrderListBean orderListBean) {

        // The empty state is checked only for the first page, so an empty later page leaves the
        // existing list visible.
        if (page == 1) {
            if (orderListBean.getRows() == null || orderListBean.getRows().size() == 0) {
                if (isSearch) {
                    tvEmpty.setText("搜索不到您要找的内容");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_search);
                } else {
                    tvEmpty.setText("暂无订单");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_order);
                }
                llEmpty.setVisibility(View.VISIBLE);
                buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            } else {
                llEmpty.setVisibility(View.GONE);
                buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            }
        }

        // Page 1 replaces the adapter contents and later pages append to them. Null rows leave the
        // adapter as it was, so a null first page keeps the old items under the empty view.
        if (page == 1) {
            if (orderListBean.getRows() != null) {
                buyAda.resetItems(orderListBean.getRows());
            }
        } else {
            if (orderListBean.getRows() != null) {
                buyAda.addItems(orderListBean.getRows());
            }
        }
    }

    /**
     * The remaining view callbacks do nothing, because this screen only requests the buy-order
     * list.
     */
    @Override
    public void updataSaleOrderUi(String json) {

    }

    @Override
    public void updateOrderDetailUi(String json) {

    }

    @Override
    public void updateOrderCheckList(String json) {

    }

    @Override
    public void updateOrderProductInfo(String json) {

    }

    @Override
    public void updateOrderPhotoList(String json) {

    }
}
