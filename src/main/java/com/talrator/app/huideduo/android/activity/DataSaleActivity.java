/*
 * Shows a list of per-day sales rows for one pay type and lets the user filter them by a start and
 * end date chosen in a side drawer. initData wires up the toolbar, the list and the date pickers.
 * It then calls resetFilter to put a 30-day window into the two date labels and getData to request
 * the list. getData builds its request from the label text and hands it to the presenter. The
 * answer comes back through updateSaleList, which decodes it and replaces the adapter's items. The
 * labels and the startDate/endDate pair are the shared state: the pickers check against the dates
 * and the request reads the labels. Tapping a row opens DataSaleOrderActivity with that row and
 * the pay type.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DataSaleAda;
import com.talrator.app.huideduo.android.apiBean.PostDataSaleBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DataSaleListBean;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.presenter.DataPresenter;
import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DataSaleActivity extends BaseMVPActivity<DataContract.IDataPresenter, DataContract.IDataModel>
        implements DataContract.IDataView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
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

    private DataSaleAda dataSaleAda;
    /**
     * Copied from the labels on reset and on confirm; getData reads the labels themselves, not
     * these fields.
     */
    private String startTime ;
    private String endTime ;
    //老的点击时间
    private Date oldStartData;
    private Date oldEndData;
    //点击真实的开始时间 和 结束时间
    private Date startDate;
    private Date endDate;
    /**
     * Read from the "payType" intent extra (default 0), sent to the server as a decimal string and
     * passed on unchanged to the order screen.
     */
    private int payType=0;


    @Override
    public BasePresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        payType = getIntent().getIntExtra("payType",0);
        // The back icon finishes the screen; the right-hand icon opens the filter drawer from the
        // end edge.
        ToolbarHelper.init(this, "交易金额", R.mipmap.back_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, R.mipmap.sell_order_choose,view -> drawer.openDrawer(Gravity.END));
        // Passing a null listener still marks the drawer panel clickable, so taps on its blank
        // areas stop there instead of reaching the list beneath.
        llRight.setOnClickListener(null);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; the list reloads only through the reset and confirm buttons in
        // the drawer.
        recycle.setPullRefreshEnabled(false);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_inset));
        recycle.addItemDecoration(dividerItemDecoration);

        dataSaleAda=new DataSaleAda();
        recycle.setAdapter(dataSaleAda);
        // Must run before getData, which reads the label text, and before any picker opens,
        // because both picker callbacks dereference startDate and endDate.
        resetFilter();
        getData();
        tvTimeStart.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                // Both times are cut to 100-second buckets before comparing, so instants in the
                // same bucket count as equal. For example, 1,000,050,000 ms and 1,000,099,999 ms
                // both give 10000, and picking the same day as the end is accepted.
                if (endDate.getTime()/100000<date.getTime()/100000) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    startDate=date;
                    tvTimeStart.setText(TimeUtil.getTime(date));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar=Calendar.getInstance();
            // Opens the wheel on the date already shown in the label, parsed with
            // DATE_FORMAT_DATE.
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeStart.getText().toString(),TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();
        });

        tvTimeEnd.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                // Mirrors the start-picker check against startDate, using the same 100-second
                // buckets.
                if (date.getTime()/100000<startDate.getTime()/100000) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    endDate=date;
                    tvTimeEnd.setText(TimeUtil.getTime(date));
                }
            }).setLineSpacingMultiplier(2.5f)
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                    .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                    .setLabel("年", "月", "日", null, null, null)
                    .build();
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtil.getStringToDate(tvTimeEnd.getText().toString(),TimeUtil.DATE_FORMAT_DATE));
            pvTime.setDate(calendar);
            pvTime.show();
        });
        // Restores the default 30-day window and reloads at once; the drawer stays open.
        tvReset.setOnClickListener(v -> {
            resetFilter();
            getData();
        });
        tvConfirm.setOnClickListener(v -> {

            // The span is measured between the two label strings in yyyy-MM-dd. A 91-day span is
            // rejected and the drawer stays open, while exactly 90 days passes.
            if(TimeUtil.dateDiff(tvTimeStart.getText().toString(),tvTimeEnd.getText().toString(),"yyyy-MM-dd")>90){
                showToast("日期最大区间不能超过90天");
                return;
            }
            startTime=tvTimeStart.getText().toString();
            endTime=tvTimeEnd.getText().toString();
            // The drawer is closed before the request, so the refreshed list is visible when the
            // answer arrives.
            drawer.closeDrawer(Gravity.RIGHT);
            getData();
        });


        dataSaleAda.setOnItemOnListener((view, position) -> {
            // Drops a second tap that comes too soon after the first, so the order screen is not
            // opened twice.
            if (ClickUtil.isFastClick()) return;
            startActivity(new Intent(this,DataSaleOrderActivity.class)
                    .putExtra("payType",payType)
                    .putExtra("bean",dataSaleAda.getDataList().get(position)));

        });
    }

    /**
     * Sets the window from now minus 30 days to now, at the current time of day; the labels show
     * only the day part. The old and current date fields share the same Date instances after this.
     */
    private void resetFilter() {
        Date d = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DATE, -30);
        d = calendar.getTime();
        oldStartData=d;
        oldEndData=new Date(System.currentTimeMillis());
        startDate=oldStartData;
        endDate=oldEndData;
        tvTimeStart.setText(TimeUtil.getTime(d.getTime(), TimeUtil.DATE_FORMAT_DATE));
        tvTimeEnd.setText(TimeUtil.getTime(System.currentTimeMillis(),TimeUtil.DATE_FORMAT_DATE));
        startTime=tvTimeStart.getText().toString();
        endTime=tvTimeEnd.getText().toString();
    }

    /**
     * The body holds the pay type and both label dates as JSON. It is encoded with DesUtil under
     * StringUtils.getKey(), set next to uNo/dNo in PostParams, and the whole object is turned into
     * one string by AppUtils.base64Params under the "data" key. The presenter's reply arrives in
     * updateSaleList.
     */
    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostDataSaleBean postDataSaleBean = new PostDataSaleBean();
        postDataSaleBean.setPay_type(payType+"");
        postDataSaleBean.setStart_date(tvTimeStart.getText().toString());
        postDataSaleBean.setEnd_date(tvTimeEnd.getText().toString());


        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postDataSaleBean)));

        String base64Str = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", base64Str);
        mPresenter.getSaleList(params);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_sale;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    //今日数据
    @Override
    public void updateToday(String json) {

    }

    //总交易额
    @Override
    public void updateTotal(String json) {

    }

    @Override
    public void updateSaleList(String json){
        // Decoded with the same key used for the request; the plain JSON is logged at error level.
        String decode = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", decode);

        // The reply is a JSON array of rows and replaces the whole list, since this screen has no
        // paging.
        List<DataSaleListBean> data = new Gson().fromJson(decode, new TypeToken<List<DataSaleListBean>>() {
        }.getType());
        dataSaleAda.resetItems(data);
    }

    /**
     * Callbacks of the shared view contract that this screen does not use are left empty; only
     * updateSaleList acts here.
     */
    @Override
    public void getDataReport(DataReportBean dataReportBean) {

    }

    @Override
    public void updateOrderList(String json) {

    }
}
