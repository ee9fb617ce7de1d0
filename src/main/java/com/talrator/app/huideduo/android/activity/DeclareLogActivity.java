/*
 * Shows declaration records under three tabs, each backed by its own lazily created
 * WaitingEnterFragment that receives presence_state 0, 1 or 2. Selecting a tab goes through
 * setitem, which sets type, adds and shows that tab's fragment, and normally resets the filter to
 * its defaults. A right-hand drawer holds the filter: a start and end date (by default the last 30
 * days), a search box, and a tag grid. Confirming checks that the range is at most 90, stores the
 * range, may switch to the tab matching the chosen tag, and after 500 ms passes the range and
 * search text to the current fragment through setfragmentpage. The isReSetData flag lets a tab
 * switch caused by confirm keep the new filter instead of resetting it.
 */
package com.talrator.app.huideduo.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.TagAdapter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 申报记录
 */
public class DeclareLogActivity extends BaseActivity {
    @BindView(R.id.mRcyTag)
    RecyclerView mRcyTag;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tvNums)
    TextView tvNums;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolbar;
    @BindView(R.id.tabLayout)
    TabLayout talTop;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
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
    private WaitingEnterFragment mWaitingEnterFragment;
    private WaitingEnterFragment mWaitoutFragment;
    private WaitingEnterFragment mAlreadyoutFragment;
    private Fragment currentFragment;
    /**
     * Fragment selector used by setfragmentpage. "1", "2" and "3" match tabs 0, 1 and 2, and
     * setitem sets it in the same branch that creates that tab's fragment.
     */
    private String type = "1";
    /**
     * Default range from the last reset; onDrawerClosed restores it when the range shown exceeds
     * 90.
     */
    private Date oldStartData;
    private Date oldEndData;
    /**
     * Range currently chosen in the pickers. Each picker checks its new date against the other
     * bound.
     */
    private Date startDate;
    private Date endDate;
    private TagAdapter adapter;
    /**
     * Last confirmed or reset date texts; these are what the fragments receive.
     */
    private String startTime;
    private String endTime;
    /**
     * Tag chosen in the drawer grid; when set, confirming reselects the tab matching it.
     */
    private String page;
    /**
     * Set by confirm just before it selects a tab, so the setitem call that follows skips
     * resetFilter1 and keeps the new filter.
     */
    boolean isReSetData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated DeclareLogActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_declarlogs;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected void initData() {
        super.initData();

        // Title colour comes from R.color.text_black.
        tmToolbar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        // Sample-number hint written as HTML: grey text with the fourth group in red.
        tvNums.setText(Html.fromHtml("<font  color='#AEB3C1'>例："
                + "1243-3456-</font><font  color='#F23232'>5786</font>" + "<font  color='#AEB3C1'>-0</font>"));
        //返回
        tmToolbar.getBtnLeft().setOnClickListener(view -> finish());
        //打开抽屉
        tmToolbar.getBtnRight().setOnClickListener(view -> drawer.openDrawer(GravityCompat.END));

        // Tabs are built here, before the drawer list and the default dates. Selecting tab 0 runs
        // setitem, which already calls resetFilter1 while adapter is still null.
        addTabLayout();
        //侧滑事件
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // When the drawer closes with a range over 90, the unconfirmed dates are
                // discarded. The texts return to the last confirmed values and the Date fields
                // return to the reset defaults.
                long l = TimeUtil.dateDiff(tvTimeStart.getText().toString(),
                        tvTimeEnd.getText().toString(),
                        "yyyy-MM-dd");
                if (l > 90) {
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
        //开始时间选择
        tvTimeStart.setOnClickListener((view) -> {
            // Both instants are divided by 100000 ms, so times within the same 100-second bucket
            // count as equal. For example, end 1,000,050,000 and start 1,000,099,999 both give
            // 10000, and the start is accepted. Only a start in a later bucket than endDate is
            // rejected with a toast.
            TimePickerView show = new TimePickerBuilder(this, (date, v) -> {
                long time = endDate.getTime();
                long time1 = date.getTime();


                if (time / 100000 < time1 / 100000) {
                    ToastUtils.showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    tvTimeStart.setText(TimeUtil.getTime(date));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)
                    .setContentTextSize(16)//滚轮文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})//显示类型
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            // Opens the picker on the date parsed from the current start text, in
            // TimeUtil.DATE_FORMAT_DATE.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            show.setDate(instance);
            show.show();
        });
        //结束时间选择
        tvTimeEnd.setOnClickListener((view) -> {
            TimePickerView show = new TimePickerBuilder(this, (date, v) -> {
                long time = date.getTime();
                long time1 = startDate.getTime();
                // Uses the same 100-second bucketing. An end whose bucket is before startDate's
                // bucket is rejected.
                if (time / 100000 < time1 / 100000) {
                    ToastUtils.showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    tvTimeEnd.setText(TimeUtil.getTime(date));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")
                    .setCancelText("取消")
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)
                    .setContentTextSize(16)//滚轮文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})//显示类型
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(), TimeUtil.DATE_FORMAT_DATE));
            show.setDate(instance);
            show.show();
        });
        //重置
        tvReset.setOnClickListener((view) -> resetFilter());
        //点击查询
        tvConfirm.setOnClickListener((view) -> {
            long l = TimeUtil.dateDiff(tvTimeStart.getText().toString(),
                    tvTimeEnd.getText().toString(),
                    "yyyy-MM-dd");
            // The range limit is checked only here and in onDrawerClosed. The pickers enforce only
            // start not after end.
            if (l > 90) {
                ToastUtils.showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
            } else {
                startTime = tvTimeStart.getText().toString();
                endTime = tvTimeEnd.getText().toString();
                drawer.closeDrawer(GravityCompat.END);
                // Must be set before select(), because select() synchronously triggers
                // onTabSelected, and setitem reads this flag.
                isReSetData = true;
                // A null or empty page leaves the tab unchanged. "1" to "3" select tabs 0 to 2,
                // and other values select nothing.
                if (!StringUtil.isEmpty(page)) {
                    switch (page) {
                        case "1":
                            Objects.requireNonNull(talTop.getTabAt(0)).select();
                            break;
                        case "2":
                            Objects.requireNonNull(talTop.getTabAt(1)).select();
                            break;
                        case "3":
                            Objects.requireNonNull(talTop.getTabAt(2)).select();
                            break;
                    }
                }
                // The Handler is created on the click's thread, so the refresh runs on that looper
                // 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If no tab change consumed the flag (for example, the chosen tab was
                        // already selected, so only onTabReselected fired), it is cleared here so
                        // the next manual tab switch resets the filter again.
                        if (isReSetData) {
                            isReSetData = false;
                        }
                        // Reads type, which setitem has already updated if confirm switched tabs.
                        setfragmentpage();
                    }
                }, 500);
            }
        });
        setdrawableList();
        resetFilter1();
    }

    /**
     * Sets the default range from 30 calendar days before now (same time of day) to now. It also
     * copies the texts into startTime and endTime, clears the search box and resets the tag grid
     * if it exists. Unlike resetFilter, it does not push the filter to any fragment.
     */
    public void resetFilter1() {
        Date curDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);
        cal.add(Calendar.DATE, -30);
        oldStartData = cal.getTime();
        oldEndData = new Date(System.currentTimeMillis());
        startDate = oldStartData;
        endDate = oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(oldStartData.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        etSearch.setText("");
        if (adapter != null) {
            adapter.resetadapter();
        }
    }

    /**
     * Sends the confirmed range and the current search text to the fragment for type. Because type
     * changes only in the setitem branch that creates its fragment, the fragment used here has
     * already been created.
     */
    void setfragmentpage() {
        switch (type) {
            case "1":
                mWaitingEnterFragment.setdata(startTime, endTime, etSearch.getText().toString());
                break;
            case "2":
                mWaitoutFragment.setdata(startTime, endTime, etSearch.getText().toString());
                break;
            case "3":
                mAlreadyoutFragment.setdata(startTime, endTime, etSearch.getText().toString());
                break;
        }
    }

    /**
     * Two-column grid of three tags whose "tag" values "1" to "3" match the switch in the confirm
     * handler.
     */
    private void setdrawableList() {

        mRcyTag.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyTag.setItemAnimator(new DefaultItemAnimator());
        List<Map<String, String>> list = new ArrayList<>();

        Map<String, String> data1 = new ArrayMap<>();
        data1.put("type", "待进场");
        data1.put("tag", "1");
        list.add(data1);
        Map<String, String> data2 = new ArrayMap<>();
        data2.put("type", "待出场");
        data2.put("tag", "2");
        list.add(data2);
        Map<String, String> data3 = new ArrayMap<>();
        data3.put("type", "已出场");
        data3.put("tag", "3");
        list.add(data3);

        adapter = new TagAdapter(this, list);
        mRcyTag.setAdapter(adapter);
        // A tap only records the tag; nothing changes until confirm.
        adapter.setOnItemClickListeners(tag -> {
            page = tag;

        });
    }

    /**
     * Same defaults as resetFilter1, followed by an immediate refresh of the current fragment.
     */
    private void resetFilter() {
        Date curDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);
        cal.add(Calendar.DATE, -30);
        oldStartData = cal.getTime();
        oldEndData = new Date(System.currentTimeMillis());
        startDate = oldStartData;
        endDate = oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(oldStartData.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        etSearch.setText("");
        if (adapter != null) {
            adapter.resetadapter();
        }
        setfragmentpage();
    }

    private void addFragment(Fragment fragment) {
        // The isAdded check stops a fragment that is already in the manager from being added to
        // flContent again.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    private void showFragment(Fragment currentFragment) {
        // Hides the previous fragment only if it differs from the one being shown, then records
        // the new one as current.
        if (this.currentFragment != null && currentFragment != this.currentFragment) {
            getSupportFragmentManager().beginTransaction().hide(this.currentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
        this.currentFragment = currentFragment;
    }

    /**
     * 添加tabLayout
     */
    public void addTabLayout() {
        // The listener is registered before the tabs are added. The first addTab makes its tab
        // selected, which already reaches setitem(0).
        talTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                setitem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removes any custom view from the tab being left; these tabs are given text only.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        String[] tabTitles = {"待进场", "待出场", "已出场"};
        for (String tabTitle : tabTitles) {//循环添加tab
            talTop.addTab(talTop.newTab().setText(tabTitle));
        }
        // If tab 0 is already selected, this select() only fires onTabReselected, which does
        // nothing.
        TabLayout.Tab tabAt = talTop.getTabAt(0);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    /**
     * Unless isReSetData was set by confirm, switching tabs resets the filter defaults without
     * notifying any fragment. For example, a user tapping tab 1 gets resetFilter1, type "2", and a
     * mWaitoutFragment created on first use with presence_state 1, then added and shown.
     */
    private void setitem(int position) {
        if (isReSetData) {
            isReSetData = false;
        } else {
            resetFilter1();
        }
        Bundle bundle;
        switch (position) {
            case 0:
                type = "1";
                if (mWaitingEnterFragment == null) {
                    mWaitingEnterFragment = new WaitingEnterFragment();
                    bundle = new Bundle();
                    bundle.putInt("presence_state", 0);
                    mWaitingEnterFragment.setArguments(bundle);
                }
                addFragment(mWaitingEnterFragment);
                showFragment(mWaitingEnterFragment);
                break;
            case 1:
                type = "2";
                if (mWaitoutFragment == null) {
                    mWaitoutFragment = new WaitingEnterFragment();
                    bundle = new Bundle();
                    bundle.putInt("presence_state", 1);
                    mWaitoutFragment.setArguments(bundle);
                }
                addFragment(mWaitoutFragment);
                showFragment(mWaitoutFragment);
                break;
            case 2:
                type = "3";
                if (mAlreadyoutFragment == null) {
                    mAlreadyoutFragment = new WaitingEnterFragment();
                    bundle = new Bundle();
                    bundle.putInt("presence_state", 2);
                    mAlreadyoutFragment.setArguments(bundle);
                }
                addFragment(mAlreadyoutFragment);
                showFragment(mAlreadyoutFragment);
                break;
        }
    }
}
