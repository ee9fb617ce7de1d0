/*
 * Shows sales statistics for a date range as two pie charts, each with a matching list: one by
 * amount and one by weight. It also shows a two-page pager of child fragments with dot indicators.
 * initUI wires the lists and pager, sets the range to the last seven days and calls getData, which
 * builds an encrypted, Base64-wrapped request and hands it to the presenter. The presenter answers
 * through updateTotal, which decrypts the result and fills each list and chart, or shows that
 * section's empty layout instead. A MessageEvent whose message is "data" replaces startTime and
 * endTime and sends the request again.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DataInfoAda;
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
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * View side of the data contract; only the getTotal result is used, and the other update callbacks
 * do nothing.
 */
public class DataStatisticsFragment extends BaseMVPFragment<DataContract.IDataPresenter, DataContract.IDataModel>
    implements DataContract.IDataView {

  /**
   * Filled from the layout by DataStatisticsFragment_ViewBinding and set back to null by its
   * unbind, so use them only while the view exists.
   */
  @BindView(R.id.mPieChart) PieChart mPieChart;
  @BindView(R.id.recycle_price) RecyclerView recyclePrice;
  @BindView(R.id.mPieChartWeight) PieChart mPieChartWeight;
  @BindView(R.id.recycle_weight) RecyclerView recycleWeight;
  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.view1) TextView view1;
  @BindView(R.id.view2) TextView view2;
  @BindView(R.id.ll_price_top5_empty) LinearLayout llPriceTop5Empty;
  @BindView(R.id.ll_price_top5) LinearLayout llPriceTop5;
  @BindView(R.id.ll_weight_top5_empty) LinearLayout llWeightTop5Empty;
  @BindView(R.id.ll_weight_top5) LinearLayout llWeightTop5;

  /**
   * ada is built with argument 0 and feeds recyclePrice with the amount list; adaWeight is built
   * with 1 and feeds recycleWeight with the weight list.
   */
  private DataInfoAda ada;
  private DataInfoAda adaWeight;
  /**
   * Date range sent as start_date and end_date, formatted with TimeUtil.DATE_FORMAT_DATE; set by
   * resetDate or by a "data" MessageEvent.
   */
  private String startTime;
  private String endTime;

  /**
   * The arguments Bundle stays empty because nothing in this fragment reads arguments.
   */
  public static DataStatisticsFragment newInstance() {
    Bundle args = new Bundle();
    DataStatisticsFragment fragment = new DataStatisticsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_data_statistics;
  }

  @Override
  public void initUI(View parent, Bundle savedInstanceState) {
    // The adapters are created before getData so that a response reaching updateTotal finds ada
    // and adaWeight non-null.
    ada = new DataInfoAda(0);
    adaWeight = new DataInfoAda(1);
    recyclePrice.setLayoutManager(new LinearLayoutManager(mContext));
    recyclePrice.setAdapter(ada);
    recycleWeight.setLayoutManager(new LinearLayoutManager(mContext));
    recycleWeight.setAdapter(adaWeight);
    // resetDate must run before getData, otherwise startTime and endTime would be sent as null.
    resetDate();
    getData();
    viewPager.setAdapter(new Adapter(getChildFragmentManager()));
    // With only two pages and a limit of 1, both child pages stay alive while either is shown.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setCurrentItem(0);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Highlights view1 for page 0 and view2 for any other position; the pager only has positions
      // 0 and 1.
      @Override public void onPageSelected(int position) {
        if (position == 0) {
          view1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_green));
          view2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
        } else {
          view2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_green));
          view1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * The range covers seven calendar days including today. For example, on the 10th, cd moves back
   * 6 days, so startTime is the 4th and endTime the 10th.
   */
  private void resetDate() {
    Date date = new Date();
    Calendar cd = Calendar.getInstance();
    cd.setTime(date);
    cd.add(Calendar.DATE, -6);
    startTime=  TimeUtil.getTime(cd.getTime().getTime(), TimeUtil.DATE_FORMAT_DATE);
    endTime = TimeUtil.getTime( System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);;
  }

  /**
   * The query fields are serialized with Gson and encrypted by DesUtil under StringUtils.getKey().
   * They are stored as the PostParams data beside uNo and dNo, and the whole PostParams is
   * Base64-wrapped by AppUtils and sent as the single "data" field.
   */
  private void getData() {
    PostParams info = new PostParams();
    info.setuNo(StringUtils.getuNo());
    info.setdNo(StringUtils.getdNo());
    PostDataTotalBean data = new PostDataTotalBean();
    // The top count is sent as the string "3". showPieChart defines exactly three slice colours,
    // so a larger count makes colours repeat.
    data.setQuery_top("3");
    data.setStart_date(startTime);
    data.setEnd_date(endTime);
    // curr_date is always today, even when a MessageEvent has moved the range elsewhere.
    data.setCurr_date(TimeUtil.getTime( System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
    info.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(data)));
    String base64Str = AppUtils.base64Params(info);
    Map<String, String> param = new ArrayMap<>();
    param.put("data", base64Str);
    mPresenter.getTotal(param);
  }

  @Override public BasePresenter initPresenter() {
    return new DataPresenter();
  }

  @Override public void updateOrderList(String result) {

  }

  @Override public void updateSaleList(String result) {

  }

  @Override public void updateToday(String result) {

  }

  /**
   * Reverses getData's encryption with the same key, then parses the JSON into DataTotalBean. Each
   * section switches between its list layout and its empty layout, so a later empty response hides
   * a chart drawn earlier.
   */
  @Override public void updateTotal(String result) {
    String json = DesUtil.decode(StringUtils.getKey(), result);
    Log.e("json", json);
    DataTotalBean bean = new Gson().fromJson(json, DataTotalBean.class);

    // A null or empty weight list only swaps the layouts; adaWeight and mPieChartWeight keep
    // whatever they showed before.
    if (bean.getSaleWeightList() != null && !bean.getSaleWeightList().isEmpty()) {
      llWeightTop5Empty.setVisibility(View.GONE);
      llWeightTop5.setVisibility(View.VISIBLE);
      adaWeight.resetItems(bean.getSaleWeightList());
      showPieChart(mPieChartWeight, getPieChartWeightData(bean.getSaleWeightList()));
    } else {
      llWeightTop5Empty.setVisibility(View.VISIBLE);
      llWeightTop5.setVisibility(View.GONE);
    }

    if (bean.getSaleAmountList() != null && !bean.getSaleAmountList().isEmpty()) {
      llPriceTop5Empty.setVisibility(View.GONE);
      llPriceTop5.setVisibility(View.VISIBLE);
      showPieChart(mPieChart, getPieChartData(bean.getSaleAmountList()));
      ada.resetItems(bean.getSaleAmountList());
    } else {
      llPriceTop5Empty.setVisibility(View.VISIBLE);
      llPriceTop5.setVisibility(View.GONE);
    }
  }

  /**
   * One slice per row, holding that row's amount with an empty label, in the order the server
   * returned.
   */
  private List<PieEntry> getPieChartData(List<DataTotalBean.SaleAmountListBean> saleAmountList) {
    List<PieEntry> data = new ArrayList<>();
    for (int i = 0; i < saleAmountList.size(); i++) {
      data.add(new PieEntry(saleAmountList.get(i).getAmount(), ""));
    }
    return data;
  }

  /**
   * Same as getPieChartData but reads getWeight. updateTotal passes getSaleWeightList here, whose
   * rows are also SaleAmountListBean.
   */
  private List<PieEntry> getPieChartWeightData(List<DataTotalBean.SaleAmountListBean> saleAmountList) {
    List<PieEntry> data = new ArrayList<>();
    for (int i = 0; i < saleAmountList.size(); i++) {
      data.add(new PieEntry(saleAmountList.get(i).getWeight(), ""));
    }
    return data;
  }

  /**
   * Rebuilds the chart on every call; clear drops the previous data so repeated responses do not
   * stack slices.
   */
  private void showPieChart(PieChart pieChart, List<PieEntry> pieEntryList) {
    pieChart.clear();
    PieDataSet set = new PieDataSet(pieEntryList, "");
    ArrayList<Integer> colors = new ArrayList<>();
    // MPAndroidChart cycles through the colour list, so a fourth slice would take data_blue again.
    int[] colors1 = {getResources().getColor(R.color.data_blue), getResources().getColor(R.color.data_green),
        getResources().getColor(R.color.data_green_light)};
    for (int c : colors1) {
      colors.add(c);
    }
    set.setColors(colors);
    PieData pieData = new PieData(set);

    Description description = new Description();
    description.setEnabled(false);

    pieChart.setDescription(description);
    // A zero hole radius and a zero transparent-circle radius draw a full pie rather than a ring.
    pieChart.setHoleRadius(0f);
    pieChart.setTransparentCircleRadius(0f);

    pieChart.setRotationAngle(-90f);
    set.setSliceSpace(1f);
    set.setHighlightEnabled(true);
    pieData.setValueTextSize(12);
    pieData.setValueTextColor(0);
    // setUsePercentValues turns each value into its share of the total, and PercentFormatter adds
    // the percent sign. For example, amounts 30, 50 and 20 show as 30 %, 50 % and 20 %.
    pieData.setValueFormatter(new PercentFormatter(pieChart));

    pieChart.setUsePercentValues(true);

    pieChart.getLegend().setEnabled(false);
    pieChart.setExtraOffsets(26, 5, 26, 5);
    pieChart.setDrawEntryLabels(true);

    pieChart.setRotationEnabled(false);
    pieChart.setHighlightPerTapEnabled(true);
    pieChart.animateY(1000, Easing.EaseInOutQuad);
    pieChart.setData(pieData);
    pieChart.postInvalidate();
  }

  @Override public void getDataReport(DataReportBean bean) {

  }

  @Override public void getLoadView(LoadDataView view) {

  }

  /**
   * Only the "data" message is handled here: the event supplies the new range and the request is
   * sent again. Other messages reach only the base class.
   */
  @Override public void onMainEvent(MessageEvent event) {
    super.onMainEvent(event);
    if ("data".equals(event.getMessage())) {
      startTime = event.getStartTime();
      endTime = event.getEndTime();
      getData();
    }
  }

  /**
   * Supplies two DataStatisticsChildFragment pages, created with 0 and 1 for positions 0 and 1.
   */
  class Adapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments = new Fragment[2];

    public Adapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Any position other than 0 or 1 yields null; getCount keeps the pager to those two.
     */
    @Override public Fragment getItem(int position) {
      Fragment f = mFragments[position];
      if (f == null) {
        switch (position) {
          case 0:
            f = DataStatisticsChildFragment.newInstance(0);
            break;
          case 1:
            f = DataStatisticsChildFragment.newInstance(1);
            break;
        }
      }
      return f;
    }

    @Override public int getCount() {
      return 2;
    }

    /**
     * Titles for positions 0 and 1; any other position gets an empty string.
     */
    @Override public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return "总额";
        case 1:
          return "线上";
      }
      return "";
    }
  }
}
