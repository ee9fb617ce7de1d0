/*
 * Shows a sales report for a period picked from a dropdown: today or the last 7, 30 or 90 days.
 * initData wires the back, period and records buttons and then calls getdata, which wraps
 * date_flag into an encoded request and hands it to the presenter. getDataReport renders a
 * DataReportBean: it fills the summary text views and draws two line charts through initLineChart
 * and setline. date_flag is shared state: the dropdown sets it before each reload, and the
 * rendering code reads it to choose the money unit and the x-axis label format. The field lineData
 * is replaced on every setline call.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.CarAdapter1;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.presenter.DataPresenter;
import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NumberFoarmtUtils;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyMarkView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MVP view for the report screen; the data and chart work happens in getDataReport and the chart
 * helpers below.
 */
public class DataReportActivity extends BaseMVPActivity<DataContract.IDataPresenter, DataContract.IDataModel> implements DataContract.IDataView {
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSaleNum)
    TextView tvSaleNum;
    @BindView(R.id.tvTradeNum)
    TextView tvTradeNum;
    @BindView(R.id.tvNumberTransactions)
    TextView tvNumberTransactions;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvUnits)
    TextView tvUnits;
    @BindView(R.id.tvEqamount)
    TextView tvEqamount;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.tvTotalunit)
    TextView tvTotalunit;
    @BindView(R.id.tvName)
    LinearLayout tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRecords)
    ImageView ivRecords;
    @BindView(R.id.eqamount_img)
    ImageView eqamountImg;
    /**
     * Chart data built most recently by setline; each setline call replaces it before passing it
     * to its own chart.
     */
    LineData lineData;
    /**
     * These texts are passed back by the dropdown adapter and matched literally in the switch in
     * showDateSelection, so both must be changed together.
     */
    String[] dateOptions = {"当天","最近7天","最近30天","最近90天"};
    private MyPopupWindow datePopup;//日期选择下拉框
    /**
     * Request value for the period: "1" today, "2" 7 days, "3" 30 days, "4" 90 days. The default
     * "1" agrees with the initial title text "当天".
     */
    private String date_flag = "1";//日期标识
    @Override
    protected void initData() {
        super.initData();

        //返回
        tvName.setOnClickListener(v->finish());

        //下拉选择框
        Drawable img_off = getResources().getDrawable(R.mipmap.new_icon_down);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow is given
        // its minimum size first.
        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        tvTitle.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvTitle.setCompoundDrawables(null, null, img_off, null);
        tvTitle.setCompoundDrawablePadding(40);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText("当天");
        tvTitle.setOnClickListener(v->{
            showDateSelection();
        });

        //记录
        ivRecords.setOnClickListener(v-> {
            if (ClickUtil.isFastClick()) return;
            startActivity(new Intent(mContext, DataSaleActivity.class).putExtra("payType", 0));
        });

        //加载数据
        getdata();

    }

    //时间选择
    private void showDateSelection(){
        // The popup is built once and reused; its width, dimming, dismiss listener and list
        // adapter are applied again on every open.
        if (datePopup == null) {
            datePopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.simple_dropdown_item_2line,tvTitle);
        }
        datePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is dimmed while the popup shows; the dismiss listener restores alpha 1, so
        // closing by an outside touch also removes the dim.
        setBackgroundAlpha(0.5f);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        datePopup.setOnDismissListener(() -> setBackgroundAlpha(1f));
        PopWindowHelp.getSingleton().showAsDropDown(datePopup, this, false);

        // Each open attaches a new layout manager and a new adapter to the popup's list.
        RecyclerView orderList = datePopup.getView().findViewById(R.id.text1);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.setItemAnimator(new DefaultItemAnimator());

        CarAdapter1 adapter = new CarAdapter1(this,dateOptions);
        orderList.setAdapter(adapter);
        // The callback receives the chosen option's text, despite the name position. That text
        // becomes the title and selects date_flag before the reload. Text matching no case only
        // changes the title and triggers no request.
        adapter.setOnItemClickListeners(position -> {
            datePopup.dismiss();
            tvTitle.setText(position);
            switch (position){
                case "当天":
                    date_flag = "1";
                    getdata();
                    break;
                case "最近7天":
                    date_flag = "2";
                    getdata();
                    break;
                case "最近30天":
                    date_flag = "3";
                    getdata();
                    break;
                case "最近90天":
                    date_flag = "4";
                    getdata();
                    break;
            }
        });
    }

    /**
     * 时间选择时改变窗口透明度
     */
    public void setBackgroundAlpha(float f) {
        // Alpha is applied through the window's layout attributes, so it affects the whole
        // activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the request: uNo and dNo come from StringUtils, and date_flag goes into a map that
     * Gson turns into JSON such as {"date_flag":"2"}. DesUtil.encode encodes that JSON with
     * StringUtils.getKey(), and the result goes into PostParams.data. AppUtils.base64Params then
     * turns the whole PostParams into one string, which is sent under the key "data".
     */
    private void getdata() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        Map<String, String> map = new ArrayMap<>();
        map.put("date_flag", date_flag);

        String json = new Gson().toJson(map);

        String s = DesUtil.encode(StringUtils.getKey(), json);
        postParams.setData(s);
        String content = AppUtils.base64Params(postParams);
        Map<String, String> parms = new ArrayMap<>();
        parms.put("data", content);

        Loading.show(this);

        // The loading indicator is shown before the presenter call; getDataReport is where this
        // view renders a DataReportBean.
        mPresenter.getDataReport(parms);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through DataReportActivity_ViewBinding, which searches the
        // window's decor view, so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datareport;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    public void updateToday(String s) {

    }

    @Override
    public void updateTotal(String s) {

    }

    @Override
    public void updateOrderList(String s) {

    }

    @Override
    public void updateSaleList(String s) {

    }

    @Override
    public void getDataReport(DataReportBean datareportbean) {

        // A null report returns early and leaves the previously shown values and charts unchanged.
        if (datareportbean == null) return;

        DataReportBean.TotalAmountBean totalAmountBean = datareportbean.totalAmount;

        double saleamount = totalAmountBean.sale_amount;//销售总额
        // For today the sale amount is shown as is under the 元 labels. For longer periods it is
        // divided by 10000 under the 万元 labels: 123456 becomes 12.3456 before NumberFoarmtUtils
        // formats it.
        if(date_flag.equals("1")){
            tvMoney.setText("￥"+NumberFoarmtUtils.getNumberDectail(saleamount));
            //销售总额、总金额、次数、笔数、金额、平均售价
            tvNo.setText("销售金额(元)");
            tvTotalunit.setText("总金额(元)");
            tvEqamount.setVisibility(View.VISIBLE);
            eqamountImg.setVisibility(View.VISIBLE);
            int eq_amount = totalAmountBean.eq_amount;//今日销售总额环比
            String s = String.valueOf(eq_amount);
            // Zero counts as growth. A negative ratio has its minus sign removed and is shown with
            // the other color and arrow, so -12 is displayed as "12%".
            if(eq_amount>=0){//增长
                tvEqamount.setText(s+"%");
                tvEqamount.setTextColor(getResources().getColor(R.color.textcolor_eA));
                eqamountImg.setImageResource(R.mipmap.icon_arrow_up);
            }else{
                tvEqamount.setTextColor(getResources().getColor(R.color.textcolor_46));
                String replace = s.replace("-", "");
                tvEqamount.setText(replace+"%");
                eqamountImg.setImageResource(R.mipmap.icon_data_yellowarrow);
            }
            // Only the today view shows the period-over-period ratios; the other branch hides the
            // ratio text, its arrow and these two views.
            tvNumberTransactions.setVisibility(View.VISIBLE);
            tvUnits.setVisibility(View.VISIBLE);
        }else{
            //销售总额、笔数、金额、平均售价
            tvNo.setText("销售金额(万元)");
            tvTotalunit.setText("总金额(万元)");
            tvMoney.setText("￥"+NumberFoarmtUtils.getNumberDectail(saleamount/10000));
            tvEqamount.setVisibility(View.GONE);
            eqamountImg.setVisibility(View.GONE);
            tvNumberTransactions.setVisibility(View.GONE);
            tvUnits.setVisibility(View.GONE);
        }

        tvSaleNum.setText(""+totalAmountBean.sale_count);//笔数
        // These are filled whatever the period, so for longer periods they get values but stay
        // hidden.
        tvNumberTransactions.setText(totalAmountBean.eq_count + "%");//环比增长

        tvMoney2.setText("￥" + totalAmountBean.sale_avg);//售卖均价
        tvUnits.setText(totalAmountBean.eq_avg + "%");//环比增长

        // Both charts draw the same list: type 1 plots sale_amount, and type 2 plots avg_count and
        // sale_count as two lines.
        initLineChart(1,lineChart, datareportbean.saleDataList);
        initLineChart(2,lineChart2, datareportbean.saleDataList);

    }


    /**
     * 初始化图表
     */
    private void initLineChart(int type,LineChart lineChart, List<DataReportBean.SaleDataListBean> saleDataList) {

        // Each list element becomes one Entry whose x is its index, so x runs from 0 to size-1.
        lineChart.setDrawBorders(false);//禁用图表边框

        // The today and longer-period branches differ only for type 1, where longer periods divide
        // sale_amount by 10000f; the type 2 branches are identical.
        if(date_flag.equals("1")){
            if(type == 1){
                List<Entry> entries1 = new ArrayList<>();
                for(int m=0;m<saleDataList.size();m++){
                    entries1.add(new Entry(m,saleDataList.get(m).sale_amount));
                }

                LineDataSet lineDataSet1 = new LineDataSet(entries1, "");
                setline(type,lineDataSet1,null,saleDataList,lineChart,"#588EE9",null);
            }else if(type == 2){
                List<Entry> entries1 = new ArrayList<>();
                List<Entry> entries2 = new ArrayList<>();

                for(int m=0;m<saleDataList.size();m++){
                    entries1.add(new Entry(m,saleDataList.get(m).avg_count));
                }

                for(int m=0;m<saleDataList.size();m++){
                    entries2.add(new Entry(m,saleDataList.get(m).sale_count));
                }
                LineDataSet lineDataSet1 = new LineDataSet(entries1, "");
                LineDataSet lineDataSet2 = new LineDataSet(entries2, "");
               setline(type,lineDataSet1,lineDataSet2,saleDataList,lineChart,"#F03869","#F3CE30");
            }

        }else{
            if(type == 1){
                List<Entry> entries1 = new ArrayList<>();
                for(int m=0;m<saleDataList.size();m++){
                    // Kept in the same unit as tvMoney for longer periods: 25000 is plotted as
                    // 2.5.
                    entries1.add(new Entry(m,saleDataList.get(m).sale_amount/10000f));
                }

                LineDataSet lineDataSet1 = new LineDataSet(entries1, "");
                setline(type,lineDataSet1,null,saleDataList,lineChart,"#588EE9",null);
            }else if(type == 2){
                List<Entry> entries1 = new ArrayList<>();
                List<Entry> entries2 = new ArrayList<>();

                for(int m=0;m<saleDataList.size();m++){
                    entries1.add(new Entry(m,saleDataList.get(m).avg_count));
                }

                for(int m=0;m<saleDataList.size();m++){
                    entries2.add(new Entry(m,saleDataList.get(m).sale_count));
                }
                LineDataSet lineDataSet1 = new LineDataSet(entries1, "");
                LineDataSet lineDataSet2 = new LineDataSet(entries2, "");
                setline(type,lineDataSet1,lineDataSet2,saleDataList,lineChart,"#F03869","#F3CE30");
            }
        }


    }

    /**
     * Styles one or two data sets, sets the shared lineData from them, configures the axes, marker
     * and description, and draws. str2 and linesetting2 are read only when type is 2.
     */
    void setline(int type,LineDataSet linesetting1, LineDataSet linesetting2, final List<DataReportBean.SaleDataListBean> saleDataList, LineChart lineChart,String str1,String str2){
        if (type == 1) {
            linesetting1.setColor(Color.parseColor(str1));//线颜色
            linesetting1.setLineWidth(1.5f);//线宽
            linesetting1.setCircleColor(Color.parseColor(str1));//曲圆颜色
            linesetting1.setDrawCircleHole(false);//是否显示园中间孔
            linesetting1.setCircleRadius(4f);//园大小
            linesetting1.setMode(LineDataSet.Mode.LINEAR);
            // A single-line chart; this replaces whatever lineData held from the previous chart.
            lineData = new LineData(linesetting1);
        }else if (type==2){
            linesetting1.setColor(Color.parseColor(str1));//线颜色
            linesetting1.setLineWidth(1.5f);//线宽
            linesetting1.setCircleColor(Color.parseColor(str1));//曲圆颜色
            linesetting1.setDrawCircleHole(false);//是否显示园中间孔
            linesetting1.setCircleRadius(4f);//园大小
            linesetting1.setMode(LineDataSet.Mode.LINEAR);

            linesetting2.setColor(Color.parseColor(str2));//线颜色
            linesetting2.setLineWidth(1.5f);//线宽
            linesetting2.setCircleColor(Color.parseColor(str2));//曲圆颜色
            linesetting2.setDrawCircleHole(false);//是否显示园中间孔
            linesetting2.setCircleRadius(4f);//园大小
            linesetting2.setMode(LineDataSet.Mode.LINEAR);
            lineData = new LineData(linesetting1, linesetting2);

        }

        lineChart.setNoDataText("暂无数据");
        // Value labels on the points are turned off; the value text color follows the first line's
        // color.
        lineData.setDrawValues(false);
        lineData.setValueTextSize(10f);
        lineData.setValueTextColor(Color.parseColor(str1));
        lineData.setHighlightEnabled(true);
        linesetting1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return StringUtils.df(value);
            }
        });

        if (type == 2) {
            linesetting2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return StringUtils.df(value);
                }
            });
        }
        //X轴样式
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.parseColor("#8D8E91"));
        xAxis.setYOffset(3f);//X轴标签的偏移量
        // A granularity of 1 keeps labels on whole indices. The maximum of size leaves one slot
        // past the last entry: with 5 entries at 0..4 the axis reaches 5, and that label is "".
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(saleDataList.size());
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;

                // Indices outside the list, including the extra slot at size, get an empty label.
                if (index < 0 || index >= saleDataList.size()) {
                    return "";
                } else {
                    // Today labels use the last two characters of create_date plus ":00", so a
                    // value ending in "09" shows "09:00". Other periods join the second and third
                    // dash-separated parts, so "a-b-c" shows "b.c".
                    if (date_flag.equals("1")) {
                        return saleDataList.get(index).create_date.substring(saleDataList.get(index).create_date.length()-2,saleDataList.get(index).create_date.length())+":00";
                    } else {
                        return saleDataList.get(index).create_date.split("-")[1] + "." + saleDataList.get(index).create_date.split("-")[2];
                    }
                }
            }
        });

        //y轴
        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        axisLeft.setTextColor(Color.parseColor("#8D8E91"));
        // Forces exactly 5 evenly spaced labels, starting from a fixed minimum of 0.
        axisLeft.setLabelCount(5, true);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextSize(11);
        // Only the left axis is shown.
        axisRight.setEnabled(false);

        //图例
        lineChart.getLegend().setEnabled(false);
        // A disabled Description is set on the chart below, so no description text is drawn.
        Description description = new Description();
        description.setEnabled(false);

        // Scaling is off, so the chart cannot be zoomed.
        lineChart.setScaleEnabled(false);

        //设置markview
        MyMarkView myMarkView = new MyMarkView(this, R.layout.layout_mpchart_items,type);
        // A new marker is built on each call, carries the chart type, and is tied to this chart
        // before it is set.
        myMarkView.setChartView(lineChart);
        lineChart.setMarker(myMarkView);

        //设置描述
        lineChart.setDescription(description);

        // 设置数据
        lineChart.setData(lineData);
        // 刷新
        lineChart.invalidate();
    }
}
