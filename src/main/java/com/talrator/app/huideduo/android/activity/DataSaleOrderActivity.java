/*
 * Lists the orders of one day picked on the sale list, page by page. initData reads the pay type
 * and the chosen DataSaleListBean from the intent, sets up the list and its refresh/load-more
 * listener, and, if a row was passed, shows its create date as the title and asks for page 1.
 * getDatas sends that day as both start and end date with the current page and a page size of 10.
 * updateOrderList decodes the answer, replaces or appends rows depending on the page, and turns
 * load-more on or off. Tapping an order opens OrderDetailActivity.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DateSaleOrderAda;
import com.talrator.app.huideduo.android.apiBean.PostBuyOrderListBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DataSaleListBean;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.presenter.DataPresenter;
import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

public class DataSaleOrderActivity extends BaseMVPActivity<DataContract.IDataPresenter, DataContract.IDataModel>
        implements DataContract.IDataView{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    /**
     * One-based page counter shared by the listener and the reply handler; refresh sets it to 1
     * and load-more increments it before the request.
     */
    private int page=1;
    private DateSaleOrderAda ada;
    private DataSaleListBean bean;
    private int payType;

    @Override
    public BasePresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        payType = getIntent().getIntExtra("payType",0);
        // May be null when no row was passed; the guard below then skips the first request.
        bean=(DataSaleListBean)getIntent().getSerializableExtra("bean");
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        ToolbarHelper.init(this, "", R.mipmap.back_icon, v -> finish());

        recycle.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ResourcesUtils.getDrawable(R.drawable.divider_inset));
        recycle.addItemDecoration(dividerItemDecoration);
        ada=new DateSaleOrderAda();
        recycle.setAdapter(ada);
        // The adapter's own list supplies the tapped order, which goes to the detail screen as
        // "orderBean".
        ada.setOnItemOnListener((view, position) -> startActivity(new Intent(this, OrderDetailActivity.class)
                .putExtra("orderBean", ada.getDataList().get(position))));

        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                getDatas();
            }

            @Override
            public void onLoadMore() {
                page++;
                getDatas();
            }
        });
        if(bean!=null){

            setDates();
        }
    }

    private void setDates() {
        tvTitle.setText(bean.getCreate_date());
        getDatas();
    }


    private void getDatas() {
        PostParams params=new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostBuyOrderListBean postBuyOrderListBean=new PostBuyOrderListBean();
        postBuyOrderListBean.setPageNum(page);
        postBuyOrderListBean.setPageSize(10);
        // The same create date is used for both ends, so the request covers exactly one day.
        postBuyOrderListBean.setStart_date(bean.getCreate_date());
        postBuyOrderListBean.setEnd_date(bean.getCreate_date());
        // Pay type 0 sends an empty string; any other value, such as 1, sends "online".
        if(payType==0) {
            postBuyOrderListBean.setPay_type("");
        }else{
            postBuyOrderListBean.setPay_type("online");
        }

        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postBuyOrderListBean)));

        String base64Str = AppUtils.base64Params(params);
        Map<String,String> datas=new ArrayMap<>();
        datas.put("data",base64Str);
        mPresenter.getOrderList(datas);
    }

    @Override
    public void getDataReport(DataReportBean dataReportBean) {

    }

    @Override
    public void updateOrderList(String json) {
        // Ends any running refresh or load-more indicator before the new rows are applied.
        recycle.reset();
        String decode = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", decode);

       OrderListBean data = new Gson().fromJson(decode, OrderListBean.class);
        // Page 1 replaces the list, as on a refresh; later pages append to it.
        if(page==1) {
            ada.resetItems(data.getRows());
        }else{
            ada.addItems(data.getRows());
        }
        // A full page of 10 means more may follow. With 23 orders the pages hold 10, 10 and 3, and
        // load-more is turned off after the third. With exactly 20 orders, a third request returns
        // 0 rows and turns it off then.
        if(data.getRows().size()!=10){
            recycle.setLoadingMoreEnabled(false);
        }else{
            recycle.setLoadingMoreEnabled(true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_order;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void updateToday(String json) {

    }

    @Override
    public void updateTotal(String json) {

    }

    @Override
    public void updateSaleList(String json) {

    }
}
