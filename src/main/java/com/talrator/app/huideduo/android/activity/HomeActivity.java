/*
 * Hosts the home screen, swapping four tab fragments inside fl_home and keeping a right-side
 * drawer of order filters: a date range and three toggle chips. initData picks up fragments the
 * FragmentManager restored, shows the first tab, wires every click listener, starts an XUpdate
 * check and calls resetFilter to seed the filter state. The drawer edits public state
 * (startDate/endDate, startTime/endTime, isSearch), after which orderFragment.getSaleOrderList()
 * is called. The activity also handles the back key and the "loginout" and "newMessage" events.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.fragment.BillFragment;
import com.talrator.app.huideduo.android.fragment.HomeFragment;
import com.talrator.app.huideduo.android.fragment.UserFragment;
import com.talrator.app.huideduo.android.fragment.UserOrderFragment;
import com.talrator.app.huideduo.android.sdk.XgLogin;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.NotifyState;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.RomUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.xuexiang.xupdate.XUpdate;

import java.util.Calendar;
import java.util.Date;

/**
 * 首页
 *
 */

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Container for the tab fragments; every add in switchFragment targets this id.
     */
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_home)
    TextView tvHome;
    /**
     * Content panel of the filter drawer.
     */
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Right-side filter drawer; initData locks it closed, so it opens only through setdrawer().
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * 开始时间
     */
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    /**
     * 结束时间
     */
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;

    /**
     * 上线订单
     */
    @BindView(R.id.tv_online)
    public TextView tvOnline;

    /**
     * 线下
     */
    @BindView(R.id.tv_line)
    public TextView tvline;

    /**
     * 离线订单
     */
    @BindView(R.id.tv_offline)
    public TextView tvOffline;
    /**
     * 重置
     */
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * 完成
     */
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * Check mark for tvOnline; it is visible exactly while that chip is selected, and resetFilter
     * hides it.
     */
    @BindView(R.id.tv_online_ok)
    ImageView tv_online_ok;


    /**
     * Check mark for tvline, shown and hidden together with that chip's selected state.
     */
    @BindView(R.id.tv_line_ok)
    ImageView tv_line_ok;

    /**
     * Check mark for tvOffline, shown and hidden together with that chip's selected state.
     */
    @BindView(R.id.tv_offline_ok)
    ImageView tv_offline_ok;

    /**
     * 开始时间
     */
    public String startTime;


    /**
     * Cached tab fragments, null until first shown or found among restored fragments; keeping them
     * lets tab switches hide and show instead of recreating.
     */
    private HomeFragment homeFragment;
    private BillFragment billFragment;
    private UserOrderFragment orderFragment;
    private Fragment userFragment;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long mExitTime;

    /**
     * Endpoint passed to XUpdate in initData for the update check.
     */
    private static final String APP_UPDATE_URL="https://updates.example/versionUpgrade/versionUpgradeList?app_category=2";




    @Override
    protected void initData() {
        super.initData();
        // Calls XgLogin.xglogin when RomUtil.isOppo() is true; the stored xgLoginState flag below
        // can trigger the same call again.
        if(RomUtil.isOppo()){
           XgLogin.xglogin(this);
        }
        setNotify();

        // SP.get returns an Object that is cast to Boolean; a missing key gives false and skips
        // the call.
        if((Boolean) SP.get("xgLoginState",false)){
            XgLogin.xglogin(this);
        }
        // After the activity is recreated, the FragmentManager brings its fragments back; taking
        // them into the fields here stops switchFragment from adding a second copy of each.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeFragment = (HomeFragment) f;
            } else if (f instanceof BillFragment) {
                billFragment = (BillFragment) f;
            } else if (f instanceof UserOrderFragment) {
                orderFragment = (UserOrderFragment) f;
            } else if (f instanceof UserFragment) {
                userFragment = f;
            }
        }
        // Highlights only the Home tab; the other tabs keep the look the layout gives them.
        switchFragment(0);

        tvHome.setOnClickListener(this);
        tvBill.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvMe.setOnClickListener(this);

        XUpdate.newBuild(this).updateUrl(APP_UPDATE_URL).update();
        // With the lock mode closed, a swipe cannot open the drawer, but openDrawer from code
        // still can.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Passing null still makes the panel clickable, so taps inside it are consumed instead of
        // reaching views underneath.
        llRight.setOnClickListener(null);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // On close, a range over 90 days is rolled back: the labels go back to the last
                // confirmed startTime/endTime, and the Dates go back to oldStartData/oldEndData,
                // which only resetFilter writes. For example, with a start picked 100 days before
                // the end, days is 100, which is over 90, so both are restored.
                long days = TimeUtil.dateDiff(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), "yyyy-MM-dd");
                if(days>90){

                    tvTimeStart.setText(startTime);
                    tvTimeEnd.setText(endTime);
                    startDate=oldStartData;
                    endDate=oldEndData;

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        tvTimeStart.setOnClickListener(v -> {
            // The start picker opens on the date parsed from the current label and offers only
            // year, month and day columns.
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {
                // Dividing by 100000 compares the times in 100-second buckets, so times in the
                // same bucket count as equal. For example, 1000050000 and 1000099999 both give
                // 10000, so the pick is accepted.
                if (endDate.getTime() / 100000 < date.getTime() / 100000) {
                    ToastUtils.showToast("开始时间不能大于结束时间");
                } else {
                    // Only an accepted pick changes startDate and the label; startTime stays the
                    // same until Confirm.
                    startDate = date;
                    tvTimeStart.setText(TimeUtil.getTime(date));
                }

            })
                    .setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确认按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})//显示类型
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            String data = tvTimeStart.getText().toString();
            // Parses the label with TimeUtil.DATE_FORMAT_DATE so the wheel starts on the date
            // already shown.
            calendar.setTimeInMillis(TimeUtil.getStringToDate(data, TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();

        });
        tvTimeEnd.setOnClickListener(v -> {
            // The lambda parameter endDate hides the field of the same name, so the field is
            // written through this.endDate.
            TimePickerView pvTime = new TimePickerBuilder(this, (endDate, view) -> {
                // A new end is checked against the working startDate, using the same 100-second
                // buckets as the start picker.
                if (endDate.getTime() / 100000 < startDate.getTime() / 100000) {
                    ToastUtils.showToast("结束时间不能小于开始时间");
                } else {
                    this.endDate = endDate;
                    tvTimeEnd.setText(TimeUtil.getTime(endDate));
                }

            })
                    .setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确认按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)
                    .setType(new boolean[]{true, true, true, false, false, false})//显示类型
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar = Calendar.getInstance();
            String data = tvTimeEnd.getText().toString();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(data, TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();

        });


        // This must run before any picker opens, because the picker callbacks dereference
        // startDate and endDate, which are first set here.
        resetFilter();

        // Reset restores the 30-day default and clears the chips, closes the drawer, clears
        // isSearch and reloads orderFragment.
        tvReset.setOnClickListener(v -> {
            resetFilter();
            drawer.closeDrawer(Gravity.RIGHT);

            isSearch = false;
            orderFragment.getSaleOrderList();
        });

         // Each chip is styled from its old selected state and then flipped, so the branch taken
         // is the opposite of the new state. isSearch becomes true even when a chip is turned off.
         tvOnline.setOnClickListener(v -> {
             if (tvOnline.isSelected()) {
                 tvOnline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
                 tvOnline.setTextColor(getResources().getColor(R.color.textcolor_8d));

                 tv_online_ok.setVisibility(View.INVISIBLE);
             } else {
                 tvOnline.setBackgroundColor(getResources().getColor(R.color.btn_green_bg));
                 tvOnline.setTextColor(getResources().getColor(R.color.btn_green_normal));
                 tv_online_ok.setVisibility(View.VISIBLE);

             }
             // The flip comes after styling, so a selected chip returns to the framed gray look
             // and an unselected one turns green.
             tvOnline.setSelected(!tvOnline.isSelected());
             isSearch=true;
        });


        // Same toggle pattern as tvOnline, applied to tvline and tv_line_ok.
        tvline.setOnClickListener(v -> {
            if (tvline.isSelected()) {
                tvline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
                tvline.setTextColor(getResources().getColor(R.color.textcolor_8d));
                tv_line_ok.setVisibility(View.INVISIBLE);
            } else {
                tvline.setBackgroundColor(getResources().getColor(R.color.btn_green_bg));
                tvline.setTextColor(getResources().getColor(R.color.btn_green_normal));
                tv_line_ok.setVisibility(View.VISIBLE);
            }
            tvline.setSelected(!tvline.isSelected());

            isSearch=true;
        });


        // Same toggle pattern as tvOnline, applied to tvOffline and tv_offline_ok.
        tvOffline.setOnClickListener(v -> {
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

            isSearch = true;
        });


        tvConfirm.setOnClickListener(v -> {
            // Confirm rejects a range over 90 days with a toast and leaves the drawer open.
            // Otherwise it commits the label text to startTime/endTime, which become the rollback
            // values used in onDrawerClosed.
            long days=TimeUtil.dateDiff(tvTimeStart.getText().toString(),tvTimeEnd.getText().toString(),"yyyy-MM-dd");
            if(days>90){
                ToastUtils.showToast("订单查询条件时间限制区间最大90天,请重新选择时间");
                return;
            }else{
                startTime = tvTimeStart.getText().toString();
                endTime = tvTimeEnd.getText().toString();
            }
            drawer.closeDrawer(Gravity.RIGHT);

            isSearch = true;
            // Reload runs after isSearch is set, so the flag is already true when the list is
            // requested.
            orderFragment.getSaleOrderList();
        });

    }

    /**
     * 是否开启通知权限
     */
    private void setNotify(){
        //用户是否已拒绝开启通知权限
        boolean nopermission=(boolean)SP.get("nopermission",false);
        // The prompt appears only if the stored nopermission flag is false and notifications are
        // off for this app.
        if(nopermission){
        }else{
            //没有拒绝过，若未开启权限，引导开启
            if(!NotifyState.isNotificationEnabled(this.getApplicationContext())){
                showoppopermissondialog();
            }
        }
    }

    /**
     * 提示开启通知权限
     */
    private void showoppopermissondialog(){
        // The positive button opens this package's settings screen; the negative button stores
        // nopermission so setNotify never prompts again.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("检测到您没有打开通知权限，是否去打开");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent localIntent = new Intent();
                // The intent is started with FLAG_ACTIVITY_NEW_TASK in its own task.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The API-level check picks between the APPLICATION_DETAILS_SETTINGS action with a
                // package: Uri and the explicit InstalledAppDetails class with a package-name
                // extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);

            }
        });
        // Cancelling saves nopermission=true, which permanently suppresses this dialog through
        // setNotify.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //保存用户取消状态
                SP.put("nopermission",true);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Opens the filter drawer from code, which still works under the closed lock set in initData.
     */
    public void setdrawer() {
        drawer.openDrawer(Gravity.RIGHT);
    }

    /**
     * Last confirmed end label text; with startTime, it is what the drawer falls back to when
     * closed with an over-long range.
     */
    public String endTime;
    /**
     * Working range that the pickers validate against; it changes on each accepted pick, before
     * Confirm.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Default range captured by resetFilter, restored when the drawer closes on a range over 90
     * days.
     */
    public Date oldStartData;
    public Date oldEndData;

    /**
     * 是否查询
     */
    public boolean isSearch = false;

    /**
     * Builds the default filter, a window from 30 days ago to now. It sets both Date pairs, both
     * labels and the confirmed strings, and returns every chip to unselected with the gray framed
     * look and a hidden check mark.
     */
    public void resetFilter() {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add rolls across month and year boundaries, so the start is always exactly 30
        // calendar days back at the same time of day.
        c.add(Calendar.DATE, -30);
        Date da2 = c.getTime();
        oldStartData = da2;
        // The end is read from the clock separately, so it can be a few milliseconds later than
        // the instant the start was derived from.
        da2 = new Date(System.currentTimeMillis());
        oldEndData = da2;
        startDate = oldStartData;
        endDate = da2;
        tvTimeStart.setText(TimeUtil.getTime(oldStartData.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        startTime = tvTimeStart.getText().toString();
        endTime = tvTimeEnd.getText().toString();
        tvOnline.setSelected(false);
        tvline.setSelected(false);
        tvOffline.setSelected(false);

        tvOffline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
        tvOffline.setTextColor(getResources().getColor(R.color.textcolor_8d));
        tvOnline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
        tvOnline.setTextColor(getResources().getColor(R.color.textcolor_8d));
        tvline.setBackground(getResources().getDrawable(R.drawable.background_frame_f2));
        tvline.setTextColor(getResources().getColor(R.color.textcolor_8d));

        tv_online_ok.setVisibility(View.INVISIBLE);
        tv_offline_ok.setVisibility(View.INVISIBLE);
        tv_line_ok.setVisibility(View.INVISIBLE);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {


    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * resetSelectTab grays all four tabs before switchFragment highlights the chosen one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bill:
                resetSelectTab();
                switchFragment(1);
                break;
            case R.id.tv_order:
                resetSelectTab();
                switchFragment(2);
                break;
            case R.id.tv_me:
                // The Me tab opens only when SP contains "token"; otherwise LoginTActivity starts
                // and the current tab stays selected.
                if(SP.contains("token")){
                    resetSelectTab();
                    switchFragment(3);
                }else{
                    startActivity(new Intent(HomeActivity.this, LoginTActivity.class));
                }
                break;
            case R.id.tv_home:
                resetSelectTab();
                switchFragment(0);
                break;
            default:
                break;
        }
    }

    /**
     * 读取消息个数
     */
    @Override
    protected void onResume() {
        super.onResume();


        Integer payCount = (int) SP.get("payMsgCount", 0);
        Integer noticeCount = (int) SP.get("noticeMsgCount", 0);
        int size = payCount + noticeCount;


    }

    /**
     * Uses one transaction to hide every cached fragment, then either adds the target on its first
     * use or shows it, and highlights that tab. Any type other than 0 to 3 only hides all the
     * fragments before committing.
     */
    private void switchFragment(int type) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case 0:
                hideFragment(beginTransaction);
                // A fragment is added once and then only shown or hidden, so its views and state
                // survive tab switches.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    beginTransaction.add(R.id.fl_home, homeFragment);
                } else {
                    beginTransaction.show(homeFragment);
                }
                tvHome.setTextColor(ResourcesUtils.getColor(R.color.btn_green_normal));
                tvHome.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_press, 0, 0);
                break;
            case 1:
                hideFragment(beginTransaction);
                if (billFragment == null) {
                    billFragment = new BillFragment();
                    beginTransaction.add(R.id.fl_home, billFragment);
                } else {
                    beginTransaction.show(billFragment);
                }
                tvBill.setTextColor(ResourcesUtils.getColor(R.color.btn_green_normal));
                tvBill.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.bill_press, 0, 0);
                break;
            case 2:
                hideFragment(beginTransaction);
                if (orderFragment == null) {
                    orderFragment = new UserOrderFragment();
                    beginTransaction.add(R.id.fl_home, orderFragment);
                } else {
                    beginTransaction.show(orderFragment);
                }
                tvOrder.setTextColor(ResourcesUtils.getColor(R.color.btn_green_normal));
                tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_order_press, 0, 0);
                break;
            case 3:
                hideFragment(beginTransaction);
                if (userFragment == null) {
                    userFragment = UserFragment.newInstance();
                    beginTransaction.add(R.id.fl_home, userFragment);
                } else {
                    beginTransaction.show(userFragment);
                }
                tvMe.setTextColor(ResourcesUtils.getColor(R.color.btn_green_normal));
                tvMe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_user_press, 0, 0);
                break;
            default:
                break;
        }
        beginTransaction.commit();
    }

    /**
     * Gives all four tabs gray text and their normal icons.
     */
    private void resetSelectTab() {
        tvHome.setTextColor(ResourcesUtils.getColor(R.color.home_text_gray));
        tvBill.setTextColor(ResourcesUtils.getColor(R.color.home_text_gray));
        tvOrder.setTextColor(ResourcesUtils.getColor(R.color.home_text_gray));
        tvMe.setTextColor(ResourcesUtils.getColor(R.color.home_text_gray));
        tvHome.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_normal, 0, 0);
        tvBill.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.bill_normal, 0, 0);
        tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_order_normal, 0, 0);
        tvMe.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_user_normal, 0, 0);

    }

    /**
     * The null checks skip tabs that were never created.
     */
    private void hideFragment(FragmentTransaction beginTransaction) {
        if (homeFragment != null) {
            beginTransaction.hide(homeFragment);
        }
        if (billFragment != null) {
            beginTransaction.hide(billFragment);
        }
        if (orderFragment != null) {
            beginTransaction.hide(orderFragment);
        }
        if (userFragment != null) {
            beginTransaction.hide(userFragment);
        }
    }

    /**
     * Back must be pressed twice within 2000 ms to exit. For example, a press at t=10000 shows the
     * toast and stores 10000; a press at 11500 gives 1500, which is at most 2000, so
     * System.exit(0) runs; a press at 12500 instead gives 2500, shows the toast again and resets
     * the time. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // On "loginout", AppUtils.loginOut() runs, LoginTActivity opens with isLoginOut=true, and
        // this activity finishes.
        if ("loginout".equals(event.getMessage())) {
            AppUtils.loginOut();
            startActivity(new Intent(HomeActivity.this, LoginTActivity.class).putExtra("isLoginOut", true));
            finish();
        } else if ("newMessage".equals(event.getMessage())) {
            Integer payCount = (int) SP.get("payMsgCount", 0);
            Integer noticeCount = (int) SP.get("noticeMsgCount", 0);
            int size = payCount + noticeCount;
        }
    }
}
