/*
 * Today's screen: a top-5 sales list above a two-page ViewPager whose pages are
 * TodayDataChildFragment with types 0 and 1. It sends the same today query as its child pages, but
 * from the reply it only uses saleAmountList, which feeds Top5Ada or reveals an empty placeholder.
 * Two dot views, view1 and view2, follow the selected page.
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

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.Top5Ada;
import com.talrator.app.huideduo.android.apiBean.PostDataTotalBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DataTodayBean;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.presenter.DataPresenter;
import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

/**
 * Of the DataContract.IDataView callbacks, only updateToday is implemented. The others are
 * intentionally empty.
 */
public class TodayDataFragment extends BaseMVPFragment<DataContract.IDataPresenter, DataContract.IDataModel> implements DataContract.IDataView {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.ll_top5_empty)
    LinearLayout llTop5Empty;
    /**
     * Created in initUI before the request is sent, so updateToday has an adapter to fill.
     */
    private Top5Ada ada;

    /**
     * Takes no arguments. The bundle is attached empty.
     */
    public static TodayDataFragment newInstance() {
        Bundle args = new Bundle();

        TodayDataFragment fragment = new TodayDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_data;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The adapter and layout manager are attached before getData, so the list is ready when
        // data arrives.
        ada = new Top5Ada();
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(ada);
        getData();
        viewPager.setAdapter(new Adapter(getChildFragmentManager()));
        // With only two pages, a limit of 1 keeps both child pages alive while either is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights view1 and every other position highlights view2. Each branch
                // also resets the other dot, so exactly one dot is green.
                if (position == 0) {
                    view1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_green));
                    view2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                } else {
                    view2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_green));
                    view1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the same one-day, top-5 query as TodayDataChildFragment.getData. Each page therefore
     * makes its own request for the same data.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostDataTotalBean bean = new PostDataTotalBean();
        bean.setQuery_top("5");
        bean.setEnd_date(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        bean.setStart_date(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE));
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String body = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", body);
        mPresenter.getToday(map);
    }

    @Override
    public void updateTotal(String json) {

    }

    @Override
    public void updateToday(String json) {
        String result = DesUtil.decode(StringUtils.getKey(), json);

        Log.e("json", result);
        DataTodayBean bean = new Gson().fromJson(result, DataTodayBean.class);
        // A null list and an empty list are treated alike. Either one hides the RecyclerView and
        // shows llTop5Empty.
        if (bean.getSaleAmountList() == null || bean.getSaleAmountList().isEmpty()) {
            llTop5Empty.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        } else {
            llTop5Empty.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            // resetItems swaps in the new list, so a repeated reply refreshes the list rather than
            // appending to it.
            ada.resetItems(bean.getSaleAmountList());
        }
    }

    @Override
    public void updateOrderList(String json) {

    }

    @Override
    public void updateSaleList(String json) {

    }

    @Override
    public void getDataReport(DataReportBean bean) {

    }

    @Override
    public void getLoadView(LoadDataView view) {

    }

    /**
     * Provides the two child pages and their titles to the ViewPager.
     */
    class Adapter extends FragmentPagerAdapter {

        private final Fragment[] mFragments = new Fragment[2];

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment when its slot is filled. Otherwise a new
            // TodayDataChildFragment is built for position 0 or 1.
            Fragment fragment = mFragments[position];
            if (fragment != null) {
                return fragment;
            }

            // Positions other than 0 and 1 leave fragment null, but getCount limits requests to
            // those two.
            switch (position) {
                case 0:
                    fragment = TodayDataChildFragment.newInstance(0);
                    break;
                case 1:
                    fragment = TodayDataChildFragment.newInstance(1);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 and 1 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = "今日数据";
                    break;
                case 1:
                    title = "数据统计";
                    break;
            }
            return title;
        }
    }
}
