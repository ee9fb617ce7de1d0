/*
 * Shows a paged list of inventory records for one class id, filtered by supplier text and a date
 * range chosen in a right-hand drawer. The XRecyclerView drives loading: refresh sets page to 1
 * and load-more increments it, and both call getList. getList serializes a PostInventoryInfoBean
 * with Gson, encrypts it with DesUtil, wraps it in PostParams, base64-encodes the result and
 * passes it to the presenter. updateInVentoryInfoUi decrypts the reply and replaces or appends
 * rows according to page. The adapter can call copyInfo, whose reply opens AddWarehouseActivity,
 * and an "editStock" event reloads the first page.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.InventoryDetailAda;
import com.talrator.app.huideduo.android.apiBean.PostCopyInfoBean;
import com.talrator.app.huideduo.android.apiBean.PostInventoryInfoBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.InventoryCopyInfoBean;
import com.talrator.app.huideduo.android.bean.InventoryInfoBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 库存->列表
 * */
public class InventoryDetailActivity extends BaseMVPActivity<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel>
        implements InventoryContract.IInventoryView, InventoryContract.InventoryCopyInfoInterface {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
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
     * Picker selections kept beside the label text, but requests read the label text, not these
     * dates.
     */
    private Date startDate, endDate;
    /**
     * Last confirmed range strings, restored to the labels when the drawer closes on a range
     * longer than 90 days.
     */
    private String startTime, endTime;
    /**
     * Default range dates produced by resetFilter, written back into startDate and endDate on that
     * same revert.
     */
    private Date oldStartData, oldEndData;

    private InventoryDetailAda ada;

    /**
     * One-based page number, reset by refresh and by the "editStock" event; the page size is fixed
     * at 10 in getList.
     */
    private int page = 1;
    private String classId = "";
    private String name = "";

    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter behind mPresenter, which carries both the list request and the
        // copy request.
        return new InventoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_detail_list;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }


    @Override
    protected void initData() {
        super.initData();
        toolbar.setBackgroundColor(getResources().getColor(R.color.home_f247bg));
        // The name extra is used as the toolbar title and is also handed to the adapter.
        name = getIntent().getStringExtra("name");
        // The back icon finishes the screen, and the menu icon opens the filter drawer from the
        // right.
        ToolbarHelper.init(this, name, R.mipmap.back_icon, v -> finish(), R.mipmap.sell_order_choose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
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
                // Closing the drawer checks the labels again. For example, a start 120 days before
                // the end gives a diff of 120, which is over 90, so the labels go back to the last
                // confirmed strings and the dates go back to the defaults.
                long diff = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(),
                        "yyyy-MM-dd");
                if (diff > 90) {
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
        // On Android, setting even a null click listener makes the panel clickable, so taps on its
        // empty area are taken by the panel and do not reach the list under the drawer.
        llRight.setOnClickListener(null);
        // This early end date is overwritten moments later by resetFilter.
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        endDate = new Date(System.currentTimeMillis());
        classId = getIntent().getStringExtra("classId");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the InventoryCopyInfoInterface, so the adapter's copy action
        // reaches copyInfo.
        ada = new InventoryDetailAda(name, this);
        recycle.setAdapter(ada);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                page += 1;
                getList();
            }
        });
        // resetFilter must run before refresh so that the first request already carries the
        // default 30-day range and an empty search.
        resetFilter();
        recycle.refresh();
        tvTimeStart.setOnClickListener(v -> {
            TimePickerView pvNoLinkTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                // The picked start is compared against the current end label; a negative
                // difference is rejected with a toast, and the same day on both ends (diff 0) is
                // accepted.
                long diff = TimeUtil.dateDiff(TimeUtil.getTime(date), tvTimeEnd.getText().toString(),
                        "yyyy-MM-dd");
                if (diff < 0) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    tvTimeStart.setText(TimeUtil.getTime(date));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确认按钮文字
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.parseColor("#FFFFFF"))
                    .setBgColor(Color.parseColor("#FFFFFF"))
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            // An empty start label opens the picker at today; otherwise the label is parsed so the
            // wheel starts on the shown date.
            if (tvTimeStart.getText().toString().isEmpty()) {
                pvNoLinkTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(),
                        TimeUtil.DATE_FORMAT_DATE));
                pvNoLinkTime.setDate(calendar);
            }
            pvNoLinkTime.show();
        });
        tvTimeEnd.setOnClickListener(v -> {
            TimePickerView pvNoLinkTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                // A mirror of the start check: an end earlier than the current start label is
                // refused.
                long diff = TimeUtil.dateDiff(tvTimeStart.getText().toString(), TimeUtil.getTime(date),
                        "yyyy-MM-dd");
                if (diff < 0) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    tvTimeEnd.setText(TimeUtil.getTime(date));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确认按钮文字
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.parseColor("#FFFFFF"))
                    .setBgColor(Color.parseColor("#FFFFFF"))
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            // The end label is always parsed, because initData and resetFilter both fill it before
            // any tap is possible.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(),
                    TimeUtil.DATE_FORMAT_DATE));
            pvNoLinkTime.setDate(calendar);
            pvNoLinkTime.show();
        });
        tvConfirm.setOnClickListener(v -> {
            // Exactly 90 days is allowed. Only on success do the labels become the confirmed
            // strings, and the drawer then closes and reloads from page 1.
            long diff = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(),
                    "yyyy-MM-dd");
            if (diff > 90) {
                showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
            } else {
                startTime = tvTimeStart.getText().toString();
                endTime = tvTimeEnd.getText().toString();
                drawer.closeDrawer(Gravity.RIGHT);
                recycle.refresh();
            }
        });
        tvReset.setOnClickListener(v -> {
            // Reset restores the defaults and reloads, but leaves the drawer open.
            resetFilter();
            recycle.refresh();
        });
    }

    private void resetFilter() {
        // Builds a window from 30 days before now up to now (diff 30, inside the 90-day limit). It
        // sets the dates, labels and confirmed strings together and clears the search box.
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
        etSearch.setText("");
    }

    /**
     * 获取列表
     */
    private void getList() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostInventoryInfoBean bean = new PostInventoryInfoBean();
        bean.setPageNum(page);
        // Must match the 10 that updateInVentoryInfoUi compares against to decide whether more
        // pages exist.
        bean.setPageSize(10);
        bean.setClass_id(classId);
        // The search text is always sent, and is an empty string when the box is blank.
        bean.setSup_name(etSearch.getText().toString());
        // Dates are sent only when their label has text.
        if (tvTimeStart.getText().length() != 0) {
            bean.setStart_date(tvTimeStart.getText().toString());
        }
        if (tvTimeEnd.getText().length() != 0) {
            bean.setEnd_date(tvTimeEnd.getText().toString());
        }
        // The request is built in layers: JSON, then DES encryption under StringUtils.getKey(),
        // then stored in PostParams, then the whole envelope is base64-encoded into the single
        // "data" entry.
        String data = new Gson().toJson(bean);
        String json = DesUtil.encode(StringUtils.getKey(), data);
        postParams.setData(json);
        String jsonData = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", jsonData);
        mPresenter.getInventoryInfo(map);
    }

    @Override
    public void updateInVentoryInfoUi(String data) {
        // reset stops the refresh or load-more indicator before the rows are applied.
        recycle.reset();
        String json = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("json", json);
        InventoryInfoBean infoBean = new Gson().fromJson(json, InventoryInfoBean.class);
        // Page 1 replaces the list, so both refresh and the "editStock" reload clear older rows.
        if (page == 1) {
            ada.resetItems(infoBean.getRows());
        } else {
            ada.addItems(infoBean.getRows());
        }
        // Any count other than 10 turns load-more off. For example, 23 records arrive as 10, 10,
        // 3, and the third page disables it. If the last page holds exactly 10, the next request
        // returns fewer and disables it then.
        if (infoBean.getRows().size() != 10) {
            recycle.setLoadingMoreEnabled(false);
        } else {
            recycle.setLoadingMoreEnabled(true);
        }
    }

    /**
     * These interface callbacks have empty bodies because this screen sends only the list and copy
     * requests.
     */
    @Override
    public void updateStockInfo(String data) {

    }

    @Override
    public void getInventoryExcee(String data) {

    }

    @Override
    public void updateInventotyList(String data) {

    }

    @Override
    public void saveInventorySuccess() {

    }

    @Override
    public void updateInventorySaleNote(String data) {

    }

    @Override
    public void updateCopyInfo(String data) {
        // Decrypts with the one-argument DesUtil.decode, unlike the list reply, which passes the
        // key explicitly. The parsed bean travels to AddWarehouseActivity as the "bean" extra.
        String json = DesUtil.decode(data);
        Log.e("json", json);
        InventoryCopyInfoBean infoBean = new Gson().fromJson(json, InventoryCopyInfoBean.class);
        startActivity(new Intent(this, AddWarehouseActivity.class).putExtra("bean", infoBean));
    }

    @Override
    public void updateInventoryManageListUi(String data) {

    }

    @Override
    public void saveOrderToBeWarehoused(String data) {

    }

    @Override
    public void getInventoryPendingStorage(String data) {

    }

    @Override
    public void querySwitchStatus(String data) {

    }

    @Override
    public void updateCateListUi(String data) {

    }


    @Override
    public void copyInfo(String businessId) {
        // Uses the same envelope as getList, with only the record id as payload. The loading
        // dialog appears before the request.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostCopyInfoBean bean = new PostCopyInfoBean();
        bean.setId(businessId);
        String data = new Gson().toJson(bean);
        String json = DesUtil.encode(StringUtils.getKey(), data);
        postParams.setData(json);
        String jsonData = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", jsonData);
        Loading.show(this);
        mPresenter.copyInfo(map);
    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // Reloads page 1 directly through getList rather than recycle.refresh, so no pull-down
        // indicator is shown.
        if ("editStock".equals(event.getMessage())) {
            page = 1;
            getList();
        }
    }
}
