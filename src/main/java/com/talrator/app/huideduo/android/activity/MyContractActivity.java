/*
 * Shows the user's contracts as a paged list with pull-to-refresh, plus a right-side drawer to
 * filter by code, date range, contract type and state. Every request goes through getList, which
 * checks the network, and then getData, which builds the payload and hands it to
 * MyContractPresenter. Results come back in updataAdmissionUi, which resets or appends to alldata3
 * depending on pageNum. The shared fields pageNum, index, state, type, startTime and endTime carry
 * the current query between the listeners, and each listener sets them before calling getList.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.MyContractAdapter;
import com.talrator.app.huideduo.android.ada.TagAdapter2;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.MyContractBean;
import com.talrator.app.huideduo.android.bean.MyContractDetailsBean;
import com.talrator.app.huideduo.android.bean.MyContractTypeBean;
import com.talrator.app.huideduo.android.contract.MyContractsContract;
import com.talrator.app.huideduo.android.presenter.MyContractPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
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

// 我的合同
public class MyContractActivity extends BaseMVPActivity<MyContractsContract.IAdmissionPresenter,
        MyContractsContract.IAdmissionModel> implements MyContractsContract.IAdmissionView {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    /**
     * Pull-to-refresh container; loadDataViewLayout also returns this view, so the load-state view
     * is attached to it.
     */
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @BindView(R.id.tvNums)
    TextView tvNums;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Its text is sent as "code" only when index is "1"; opening or closing the drawer clears it.
     */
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
    /**
     * Two-column grid of contract types, filled only when getContractType delivers the list.
     */
    @BindView(R.id.mRcyTag)
    RecyclerView mRcyTag;

    /**
     * tvExpired and tvSigned act as a two-way toggle; the selected one gets the blue shape and
     * white text, and resetFilter greys both out.
     */
    @BindView(R.id.tvExpired)
    TextView tvExpired;
    @BindView(R.id.tvSigned)
    TextView tvSigned;


    /**
     * Built over alldata3 in initData; updataAdmissionUi refreshes it through setType after
     * changing that list.
     */
    MyContractAdapter recommendGoodsAdapter;
    /**
     * Page number, 1-based; any new query resets it to 1, and scrolling to the end increments it.
     */
    private int pageNum = 1;
    /**
     * Scroll metrics from the list's LinearLayoutManager, refreshed on every onScrolled.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True only after a full page of 15 rows arrives; the scroll listener clears it before asking
     * for the next page, so one scroll burst sends at most one request.
     */
    private boolean isLodingMore = false;
    /**
     * getList sends nothing while this is null, so no request goes out until the base class has
     * supplied it.
     */
    private LoadDataView mLoadView;
    /**
     * Dates set by resetFilter; onDrawerClosed falls back to them when the shown range is too
     * long.
     */
    private Date oldStartData, oldEndData;
    TMProgressDialog mTMProgressDialog;
    /**
     * The dates the pickers compare against; each picker checks a new choice against the other
     * end.
     */
    private Date startDate, endDate;
    /**
     * The last confirmed range as "yyyy-MM-dd" text, sent to the server and restored when the
     * drawer closes on an invalid range.
     */
    private String startTime, endTime;
    /**
     * index "1" sends the filter fields and "2" sends only paging and sort; state is "0" or "1"
     * from the toggle, or empty after reset, and type comes from the tag grid.
     */
    private String index, state, type;
    private TagAdapter2 adapter;
    private int presence_state;

    /**
     * Passed to MyContractAdapter at creation; cleared when page 1 arrives and appended to for
     * later pages.
     */
    List<MyContractBean.RowsBean> alldata3 = new ArrayList<>();//显示在页面的所有数据


    @Override
    public BasePresenter initPresenter() {
        return new MyContractPresenter();
    }


    @Override
    protected ViewGroup loadDataViewLayout() {
        // The refresh layout is the container the base class uses for load-state views.
        return findViewById(R.id.Fresh);
    }

    @Override
    protected void getLoadView(LoadDataView mLoadView) {
        // Kept so getList can hold back requests until it exists, and so updataAdmissionUi can
        // switch it to SUCCESS.
        this.mLoadView = mLoadView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycontracts;
    }

    @Override
    protected void initData() {
        super.initData();
        // Hint that shows a sample number with one group in red, built from inline font tags.
        tvNums.setText(Html.fromHtml("<font  color='#AEB3C1'>例：1243-3456-</font><font  color='#F23232'>5786</font><font  color='#AEB3C1'>-0</font>"));
        mTMProgressDialog = new TMProgressDialog(this);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });
        // Opens the filter drawer from the end edge and starts it with an empty search box.
        tmToolBar.getBtnRight().setOnClickListener(view -> {
            drawer.openDrawer(Gravity.END);
            etSearch.setText("");
        });

        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.startRefresh();
        // A pull always drops back to page 1 with index "2", so the drawer filters are not sent on
        // a pull.
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                index = "2";//刷新
                getList();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        CustomDecoration dividerItemDecoration = new CustomDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(dividerItemDecoration);
        recommendGoodsAdapter = new MyContractAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        // Endless paging: when the last item is on screen and another page may exist, the next
        // page is fetched.
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {
                //dx表示left和right的差值，dy表示top和bottom的差值
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: 15 items loaded, 8 on screen, first visible at position 7 gives 8 + 7 =
                // 15 >= 15, so page 2 is requested.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }

            }
        });
        // The adapter's callback value is forwarded to the detail screen as the "id" extra.
        recommendGoodsAdapter.setOnItemClickListener(type -> {
            startActivity(MyContractDetailActivity.class, new Intent().putExtra("id", type));
        });
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            // If the dates left in the drawer span more than 90 days without being confirmed, the
            // labels go back to the last confirmed text and the picker dates go back to
            // oldStartData and oldEndData.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                etSearch.setText("");
                long aLong = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd");

                if (aLong > 90) {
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


        // The picker opens on the date now in the start label; a choice later than endDate shows a
        // toast and leaves everything unchanged.
        tvTimeStart.setOnClickListener(view -> {
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null

                long endtime = endDate.getTime() / 100000;//结束时间
                long starttime = date.getTime() / 100000;
                // Both times are divided by the same 100000 before comparing, so two choices that
                // differ by less than that many milliseconds count as equal.
                if (endtime < starttime) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }

                startDate = date;
                tvTimeStart.setText(TimeUtil.getTime(startDate));
            })
                    .setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            // Parses the label back with TimeUtil.DATE_FORMAT_DATE, so the label must stay in that
            // format for the picker to open on the right day.
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();
        });
        // Sets the default 30-day range and sends the first list request before the end picker and
        // the buttons are wired.
        resetFilter();

        // Mirror of the start picker: an end date earlier than startDate is rejected with a toast.
        tvTimeEnd.setOnClickListener(view -> {//选择结束时间
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                long starttime = startDate.getTime() / 100000;//开始时间
                long endtime = date.getTime() / 100000;
                if (endtime < starttime) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                endDate = date;
                tvTimeEnd.setText(TimeUtil.getTime(endDate));
            })
                    .setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();
        });
        tvReset.setOnClickListener(view -> {//重置
            resetFilter();
        });
        tvConfirm.setOnClickListener(view -> {
            // Confirm rejects any range longer than 90 days and keeps the drawer open.
            long aLong = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd");
            if (aLong > 90) {
                showToast("订单查询条件时间限制区间最多90天,请重新选择时间");
                return;
            }
            // Only a confirmed range becomes startTime and endTime, the values getData sends.
            startTime = tvTimeStart.getText().toString();
            endTime = tvTimeEnd.getText().toString();

            drawer.closeDrawer(Gravity.RIGHT);
            // Confirming always restarts at page 1 with index "1", so the search code, dates,
            // state and type are all sent.
            pageNum = 1;
            index = "1";
            getList();
        });
        // Requests the contract types; the tag grid is built when getContractType is called back.
        setType();
        tvExpired.setOnClickListener(view -> {
            tvExpired.setBackground(getResources().getDrawable(R.drawable.shape_blue));
            tvExpired.setTextColor(Color.WHITE);
            tvSigned.setBackground(getResources().getDrawable(R.drawable.gray_frame));
            tvSigned.setTextColor(getResources().getColor(R.color.textcolor_8d));
            // Expired sends state "0" and Signed sends state "1"; each restarts the filtered query
            // at page 1.
            state = "0";
            index = "1";
            pageNum = 1;
            getList();
        });
        tvSigned.setOnClickListener(view -> {
            tvSigned.setBackground(getResources().getDrawable(R.drawable.shape_blue));
            tvSigned.setTextColor(Color.WHITE);
            tvExpired.setBackground(getResources().getDrawable(R.drawable.gray_frame));
            tvExpired.setTextColor(getResources().getColor(R.color.textcolor_8d));
            state = "1";
            index = "1";
            pageNum = 1;
            getList();
        });
    }

    /**
     * Sends only the user and device numbers, base64-packed by AppUtils under the single key
     * "data", with no encrypted body.
     */
    private void setType() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        String paramsJson = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", paramsJson);
        mPresenter.getContractType(map);
    }

    /**
     * Resets the range to the last 30 days ending now, clears the search, tag selection, state and
     * type, then reloads page 1 without filters.
     */
    private void resetFilter() {//重置查询条件
        Date date = new Date();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date);
        // Example: on the 31st of a month, subtracting 30 days gives the 1st of that month as the
        // start date.
        startCalendar.add(Calendar.DATE, -30);
        Date startTime = startCalendar.getTime();
        // Storing these as oldStartData and oldEndData makes them the fallback onDrawerClosed
        // uses.
        oldStartData = startTime;
        Date endTime = new Date(System.currentTimeMillis());
        oldEndData = endTime;
        startDate = oldStartData;
        endDate = oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(startTime.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        this.startTime = tvTimeStart.getText().toString();
        this.endTime = tvTimeEnd.getText().toString();
        etSearch.setText("");
        // adapter is null until getContractType has run, so the tag reset is skipped on the first
        // call from initData.
        if (adapter != null) adapter.resetadapter();
        tvExpired.setBackground(ResourcesUtils.getDrawable(R.drawable.gray_frame));
        tvSigned.setBackground(ResourcesUtils.getDrawable(R.drawable.gray_frame));
        tvSigned.setTextColor(ResourcesUtils.getColor(R.color.textcolor_8d));
        tvExpired.setTextColor(ResourcesUtils.getColor(R.color.textcolor_8d));
        state = "";
        type = "";
        // index "2" means the server gets none of the cleared filter fields.
        index = "2";
        pageNum = 1;
        getList();
    }

    @Override
    public void updataAdmissionUi(MyContractBean bean) {

        // Closes any progress dialog and the refresh header before the rows are applied, on every
        // successful response.
        if (mTMProgressDialog != null && mTMProgressDialog.isShowing()) {
            mTMProgressDialog.dismiss();
        }
        List<MyContractBean.RowsBean> rows = bean.rows;//这一页的数据
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (mLoadView != null) {
            mLoadView.changeStatusView(ViewStatus.SUCCESS);
        }

        // Page 1 replaces the list, while later pages append, so a refresh or a new filter never
        // mixes with old rows.
        if (pageNum == 1) {
            if (alldata3.size() > 0) {
                alldata3.clear();
            }
        }

        // A page of exactly 15 rows, the requested pageSize, means more may follow; any shorter
        // page stops paging.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);//这一页的数据加到所有界面的数据中
        // Tells the adapter whether more pages may follow after the new rows are added.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateAddError() {
        if (mTMProgressDialog != null && mTMProgressDialog.isShowing()) {
            mTMProgressDialog.dismiss();
        }
    }

    /**
     * Offline, it shows a toast and stops the refresh animation instead of sending the request.
     */
    private void getList() {
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        if (mLoadView != null) {
            getData();
        }
    }

    /**
     * Builds the list query, converts it to JSON with Gson, encodes it with DesUtil.encode and the
     * key from StringUtils.getKey, puts that into PostParams, base64-packs the whole, and sends it
     * under "data".
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());

        Map<String, String> params2 = new ArrayMap<>();
        params2.put("pageNum", pageNum + "");
        // The page size must match the 15 that updataAdmissionUi checks to decide whether more
        // pages exist.
        params2.put("pageSize", "15");
        params2.put("sort", "desc");
        // Filter fields are added only for index "1"; with "2" only pageNum, pageSize and sort go
        // out.
        if (index.equals("1")) {
            params2.put("code", etSearch.getText().toString());
            params2.put("endTime", endTime);
            params2.put("startTime", startTime);
            params2.put("state", state);
            params2.put("type", type);

        }
        String json = new Gson().toJson(params2);
        String encode = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(encode);
        String paramsJson = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", paramsJson);
        mPresenter.addInventory(map);
    }

    @Override
    public void getContractType(List<MyContractTypeBean> list) {
        // Rebuilt each time the types arrive; afterwards resetFilter can clear the selection
        // through this adapter.
        mRcyTag.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyTag.setItemAnimator(new DefaultItemAnimator());
        adapter = new TagAdapter2(this, list);
        mRcyTag.setAdapter(adapter);
        // Picking a tag stores its value as type and runs the filtered query from page 1.
        adapter.setOnItemClickListeners(type -> {
            this.type = type;
            index = "1";
            pageNum = 1;
            getList();
        });

    }

    @Override
    public void getContractDetailsInfo(MyContractDetailsBean bean) {

    }

}
