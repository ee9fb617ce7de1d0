/*
 * Shows today's sales summary as one pager page, for either all payments (type 0) or online
 * payments (any other type). initUI sends the request through the presenter, and updateToday later
 * receives the encoded reply, decodes it and fills the three figures, their change percentages,
 * arrows and colours. The "type" argument set by newInstance drives three things: the labels,
 * which part of the reply is read, and the payType passed on when the card is tapped. Every read
 * of it calls getArguments() without a null check, so instances must be created through
 * newInstance.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.DataSaleActivity;
import com.talrator.app.huideduo.android.apiBean.PostDataTotalBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DataTodayBean;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.presenter.DataPresenter;
import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

/**
 * Only updateToday does work among the DataContract.IDataView callbacks. The rest are empty
 * because this page only issues the getToday request.
 */
public class TodayDataChildFragment extends BaseMVPFragment<DataContract.IDataPresenter, DataContract.IDataModel> implements DataContract.IDataView {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_total)
    ImageView ivTotal;
    @BindView(R.id.tv_total_eq)
    TextView tvTotalEq;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_count)
    ImageView ivCount;
    @BindView(R.id.tv_count_eq)
    TextView tvCountEq;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price_eq)
    TextView tvPriceEq;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stores type under "type". It is read back in initUI, in the click handler and in
     * updateToday.
     */
    public static TodayDataChildFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TodayDataChildFragment fragment = new TodayDataChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_data_top;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The request is sent before the labels are set. The labels do not depend on the reply.
        getData();
        llData.setOnClickListener(v -> {
            // When ClickUtil.isFastClick reports a repeated tap, the tap is dropped, so one tap
            // opens only one DataSaleActivity.
            if (ClickUtil.isFastClick()) return;
            // Passes this page's type on as "payType", so the opened screen matches the page's
            // filter.
            startActivity(new Intent(mContext, DataSaleActivity.class).putExtra("payType", getArguments().getInt("type")));
        });
        // Only 0 selects the all-payments labels. Any other value, not just 1, gets the online
        // labels.
        if (getArguments().getInt("type") == 0) {
            tvStoreType.setText("总额");
            tvTitle.setText("支付总计（元）");
        } else {
            tvStoreType.setText("线上");
            tvTitle.setText("线上支付总计（元）");
        }

    }

    /**
     * Builds today's query in layers. The query bean goes to JSON, is encoded with
     * StringUtils.getKey(), is wrapped in PostParams with uNo and dNo, and the whole is passed
     * through AppUtils.base64Params. It is sent as the single "data" form entry.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostDataTotalBean bean = new PostDataTotalBean();
        // Query_top is a string here ("5"), not a number.
        bean.setQuery_top("5");
        // Start and end are both the current date formatted with DATE_FORMAT_DATE, so the range is
        // a single day.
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
        // The reply must be decoded with the same key used to encode the request before Gson can
        // parse it.
        String result = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", result);
        DataTodayBean bean = new Gson().fromJson(result, DataTodayBean.class);
        // Type 0 reads getTotalAmount() and any other type reads getOnlineAmount(). The two
        // branches are otherwise identical, so a change to one must be copied to the other.
        if (getArguments().getInt("type") == 0) {
            tvTotal.setText("￥" + bean.getTotalAmount().getSale_amount());
            tvPrice.setText("￥" + bean.getTotalAmount().getSale_avg());
            tvCount.setText(bean.getTotalAmount().getSale_count());
            // The percentage text always drops the sign, and the direction is shown only by the
            // arrow and colour set below.
            if (bean.getTotalAmount().getEq_amount() < 0) {
                tvTotalEq.setText(bean.getTotalAmount().getEq_amount() * -1 + "%");
            } else {
                tvTotalEq.setText(bean.getTotalAmount().getEq_amount() + "%");
            }
            if (bean.getTotalAmount().getEq_count() < 0) {
                tvCountEq.setText(bean.getTotalAmount().getEq_count() * -1 + "%");
            } else {
                tvCountEq.setText(bean.getTotalAmount().getEq_count() + "%");
            }
            if (bean.getTotalAmount().getEq_avg() < 0) {
                tvPriceEq.setText(bean.getTotalAmount().getEq_avg() * -1 + "%");
            } else {
                tvPriceEq.setText(bean.getTotalAmount().getEq_avg() + "%");
            }
            // A strictly positive change gets icon_up and text_yellow, while zero or a negative
            // change gets icon_down and btn_green. For example, eq_amount -12.5 shows "12.5%" with
            // the down arrow in green, and 0 shows "0%" with the down arrow as well.
            if (bean.getTotalAmount().getEq_amount() > 0) {
                ivTotal.setImageResource(R.mipmap.icon_up);
                tvTotalEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ivTotal.setImageResource(R.mipmap.icon_down);
                tvTotalEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
            if (bean.getTotalAmount().getEq_count() > 0) {
                ivCount.setImageResource(R.mipmap.icon_up);
                tvCountEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ivCount.setImageResource(R.mipmap.icon_down);
                tvCountEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
            if (bean.getTotalAmount().getEq_avg() > 0) {
                ivPrice.setImageResource(R.mipmap.icon_up);
                tvPriceEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ivPrice.setImageResource(R.mipmap.icon_down);
                tvPriceEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
        } else {
            // Same mapping as the type 0 branch, but fed from the online sub-object.
            tvTotal.setText("￥" + bean.getOnlineAmount().getSale_amount());
            tvPrice.setText("￥" + bean.getOnlineAmount().getSale_avg());
            tvCount.setText(bean.getOnlineAmount().getSale_count());
            if (bean.getOnlineAmount().getEq_amount() < 0) {
                tvTotalEq.setText(bean.getOnlineAmount().getEq_amount() * -1 + "%");
            } else {
                tvTotalEq.setText(bean.getOnlineAmount().getEq_amount() + "%");
            }
            if (bean.getOnlineAmount().getEq_count() < 0) {
                tvCountEq.setText(bean.getOnlineAmount().getEq_count() * -1 + "%");
            } else {
                tvCountEq.setText(bean.getOnlineAmount().getEq_count() + "%");
            }
            if (bean.getOnlineAmount().getEq_avg() < 0) {
                tvPriceEq.setText(bean.getOnlineAmount().getEq_avg() * -1 + "%");
            } else {
                tvPriceEq.setText(bean.getOnlineAmount().getEq_avg() + "%");
            }
            if (bean.getOnlineAmount().getEq_amount() > 0) {
                ivTotal.setImageResource(R.mipmap.icon_up);
                tvTotalEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ivTotal.setImageResource(R.mipmap.icon_down);
                tvTotalEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
            if (bean.getOnlineAmount().getEq_count() > 0) {
                ivCount.setImageResource(R.mipmap.icon_up);
                tvCountEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ivCount.setImageResource(R.mipmap.icon_down);
                tvCountEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
            if (bean.getOnlineAmount().getEq_avg() > 0) {
                ivPrice.setImageResource(R.mipmap.icon_up);
                tvPriceEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ivPrice.setImageResource(R.mipmap.icon_down);
                tvPriceEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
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
}
