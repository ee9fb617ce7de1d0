/*
 * Draws a line chart of daily sale amounts, either total or online, depending on the type argument
 * given to newInstance. initUI sets the title, sets the date range to the last seven days and asks
 * for totals. The presenter answers in updateTotal with an encoded string, which is decoded,
 * parsed into DataTotalBean and plotted by initLineChart. A MessageEvent whose message is data
 * replaces startTime and endTime and asks again, so the chart follows a range chosen elsewhere.
 * The other DataContract view callbacks are left empty.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostDataTotalBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DataTotalBean;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.presenter.DataPresenter;
import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DataStatisticsChildFragment extends BaseMVPFragment<DataContract.IDataPresenter, DataContract.IDataModel>
        implements DataContract.IDataView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Start and end of the queried range, as strings in TimeUtil.DATE_FORMAT_DATE. resetDate sets
     * them first, and onMainEvent replaces them later.
     */
    private String startTime;

    private String endTime;
    /**
     * A type of 0 selects total amounts and the matching title, and any other value selects online
     * amounts.
     */
    public static DataStatisticsChildFragment newInstance(int type) {
        Bundle args=new Bundle();
        args.putInt("type",type);
        DataStatisticsChildFragment fragment=new DataStatisticsChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_statistics_child;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        if(getArguments().getInt("type")==0) {
            tvTitle.setText("销售金额曲线（万元）");
        } else {
            tvTitle.setText("线上销售金额曲线（万元）");
        }
        resetDate();
        getData();
    }

    private void resetDate() {
        //默认时间段是前6天到今天；
        Date date = new Date();//取时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Going back 6 days and counting today gives seven days. For example, if today is the
        // 10th, the range runs from the 4th to the 10th.
        calendar.add(Calendar.DATE, -6);//把日期往前推6天

        startTime=TimeUtil.getTime(calendar.getTime().getTime(), TimeUtil.DATE_FORMAT_DATE);
        endTime=TimeUtil.getTime(System.currentTimeMillis(),TimeUtil.DATE_FORMAT_DATE);
    }

    /**
     * getData reads startTime and endTime, so one of resetDate or onMainEvent has to set them
     * before it runs.
     */
    private void getData() {
        PostParams request=new PostParams();
        request.setuNo(StringUtils.getuNo());
        request.setdNo(StringUtils.getdNo());
        PostDataTotalBean bodyBean=new PostDataTotalBean();
        bodyBean.setQuery_top("3");
        bodyBean.setStart_date(startTime);
        bodyBean.setEnd_date(endTime);
        bodyBean.setCurr_date(TimeUtil.getTime(System.currentTimeMillis(),TimeUtil.DATE_FORMAT_DATE));
        // The body holds query_top, the range and today's date. It is sent as JSON encoded with
        // DesUtil under StringUtils.getKey, then wrapped with uNo and dNo and turned into the
        // single data field by AppUtils.base64Params.
        request.setData(DesUtil.encode(StringUtils.getKey(),new Gson().toJson(bodyBean)));
        String params= AppUtils.base64Params(request);
        Map<String,String> map=new ArrayMap<>();
        map.put("data",params);
        mPresenter.getTotal(map);
    }

    @Override
    public void getDataReport(DataReportBean bean) {

    }

    @Override
    public void updateTotal(String total) {
        // The reply is encoded with the same key as the request and has to be decoded before Gson
        // can parse it.
        String json= DesUtil.decode(StringUtils.getKey(),total);
        Log.e("json",json);
        DataTotalBean dataTotalBean=new Gson().fromJson(json,DataTotalBean.class);
        // Both lists hold TotalAmountBean items, so the same chart code serves both types.
        if(getArguments().getInt("type")==0) {
            initLineChart(dataTotalBean.getTotalAmount());
        } else {
            initLineChart(dataTotalBean.getOnlineAmount());
        }

    }

    /**
     * Rebuilds the whole chart from list each time, so a new range replaces the old points instead
     * of adding to them.
     */
    private void initLineChart(final List<DataTotalBean.TotalAmountBean> list) {
        // 不显示图表边框
        lineChart.setDrawBorders(false);
        List<Entry> dataList=new ArrayList<>();
        for(int i=0;i<list.size();i++) {
            // Each point's x is its list index, and its y is sale_amount divided by 10000. For
            // example, 123456 becomes 12.3456 before StringUtils.df. Float.valueOf parses df's
            // result, so df has to return a plain number string here.
            dataList.add(new Entry(i, Float.valueOf(StringUtils.df(list.get(i).getSale_amount()/10000.0))));
        }
        LineDataSet set1;
        set1 = new LineDataSet(dataList,"");
        set1.setColor(Color.parseColor("#ff0000"));
        set1.setLineWidth(1f);
        set1.setCircleColor(Color.RED);
        set1.setMode(LineDataSet.Mode.LINEAR);
        LineData data = new LineData(set1);
        lineChart.setNoDataText("暂无数据");
        // 设置曲线上的标值
        data.setDrawValues(true);
        //设置数据标值样式
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.RED);
        data.setHighlightEnabled(true);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return StringUtils.df(value);
            }
        });
        //x轴标值
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴上标值字号
        xAxis.setTextSize(10f);
        xAxis.setYOffset(3f);
        // A granularity of 1 and a range from 0 to list.size() give one label per index. The extra
        // unit past the last point leaves space at the right edge, and its label is blank because
        // the formatter returns an empty string outside the list.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(list.size());
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-30);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if(index >= 0 && index < list.size()) {
                    // create_date is split on dashes and needs at least three parts. A yyyy-MM-dd
                    // value shows as MM/dd.
                    return list.get(index).getCreate_date().split("-")[1] + "/" + list.get(index).getCreate_date().split("-")[2];
                } else {
                    return "";
                }
            }
        });
        //y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        //不显示右侧的y轴
        leftAxis.setTextSize(10);
        rightAxis.setEnabled(false);
        //隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        //去掉描述
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        //设置数据
        lineChart.setData(data);
        //刷新
        lineChart.invalidate();
    }

    @Override
    public void updateToday(String today) {

    }

    @Override
    public void updateSaleList(String updateSaleList) {

    }

    @Override
    public void updateOrderList(String updateOrderList) {

    }

    /**
     * DataPresenter handles the getTotal call from getData and answers through updateTotal.
     */
    @Override
    public BasePresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);

        // Only the data message is handled here. Other events reach only the base class handler.
        if("data".equals(event.getMessage())) {
            startTime=event.getStartTime();
            endTime=event.getEndTime();
            // The new range is set before this call because getData reads the fields directly.
            getData();
        }
    }


}
