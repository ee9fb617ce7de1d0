/*
 * Shows one customer's sales records. The customer arrives as a serialised
 * CustomerListBean.RowsBean under the intent extra "bean", which fills the name, phone and amount
 * fields and supplies the openid for both requests. getTotal asks for the record count and getList
 * asks for one page of records. Both encode a PostCustomerInfoBean as DES-encrypted JSON inside a
 * base64-wrapped PostParams sent under "data". Paging runs through XRecyclerView's onLoadMore,
 * except on API 29, where a scroll listener guarded by loading takes over. updateConsumptionList
 * replaces or appends rows and turns paging off once a page comes back short.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.CustomerSaleNoteAda;
import com.talrator.app.huideduo.android.apiBean.PostCustomerInfoBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerInfoTotalBean;
import com.talrator.app.huideduo.android.bean.CustomerListBean;
import com.talrator.app.huideduo.android.bean.CustomerSaleBean;
import com.talrator.app.huideduo.android.contract.CustomerContract;
import com.talrator.app.huideduo.android.presenter.CustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

public class CustomerInfoActivity extends BaseMVPActivity<CustomerContract.ICustomerPresenter, CustomerContract.ICustomerModel>
        implements CustomerContract.ICustomerView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    //当前页
    private int page = 1;
    //加载
    private boolean loading = true;
    //当前目标
    private CustomerListBean.RowsBean bean;
    private CustomerSaleNoteAda ada;
    //滑动最后一条
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    @Override
    public BasePresenter initPresenter() {
        return new CustomerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // getSerializableExtra returns null when the extra is absent, and the later bean calls
        // would then throw.
        bean = (CustomerListBean.RowsBean) getIntent().getSerializableExtra("bean");
        ToolbarHelper.init(this, "销售记录", R.mipmap.icon_back, v -> finish());
        ada = new CustomerSaleNoteAda();
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        recycle.setLayoutManager(mLayoutManager);
        recycle.setAdapter(ada);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                // On API 29 this callback does nothing, so each page is requested only once, by
                // the scroll listener.
                if (Build.VERSION.SDK_INT != 29) {
                    page = page + 1;
                    getList();
                }
            }
        });
        //API 29 上改为由滚动位置触发加载下一页
        if (android.os.Build.VERSION.SDK_INT == 29) {
            recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // For example, with 10 items, the first visible at 4 and 6 visible, 4 + 6 = 10
                    // >= 10, so page 2 is requested if loading is set.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // Cleared before the request so further scroll events do not ask again
                        // before the answer resets it.
                        loading = false;
                        page = page + 1;
                        getList();

                    }
                }
            });
        }
        // The count request is independent of paging and runs once. refresh() then starts the
        // list's refresh, whose listener sets page to 1 and loads it.
        getTotal();
        recycle.refresh();

        tvName.setText(bean.getName());
        tvPhone.setText(bean.getPhone_number());
        // A null or empty total_fee shows a zero amount instead of a bare currency sign.
        if (bean.getTotal_fee() == null || bean.getTotal_fee().isEmpty()) {
            tvAmount.setText("￥0.00");
        } else {
            tvAmount.setText("￥" + bean.getTotal_fee());
        }

    }

    /**
     * Sends only the openid with no paging fields, and the answer goes to
     * updateConsumptionTotalUi.
     */
    private void getTotal() {
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        PostCustomerInfoBean customerPostBean = new PostCustomerInfoBean();
        customerPostBean.setOpenid(bean.getOpenid());
        String sub = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(customerPostBean));
        postParams.setData(sub);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getConsumptionTotal(map);
    }

    private void getList() {
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        PostCustomerInfoBean customerPostBean = new PostCustomerInfoBean();
        customerPostBean.setOpenid(bean.getOpenid());
        // Page size 10 must match the full-page check in updateConsumptionList.
        customerPostBean.setPageSize(10);
        customerPostBean.setPageNum(page);
        String sub = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(customerPostBean));
        postParams.setData(sub);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getConsumptionList(map);
    }

    @Override
    protected void getLoadView(LoadDataView load) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void updateCustomerInfoSuccess() {

    }

    @Override
    public void updateCustomerListUi(String json) {

    }

    @Override
    public void updateCustomerTotalUi(String json) {

    }

    @Override
    public void updateConsumptionTotalUi(String json) {
        String decode = DesUtil.decode(json);
        Log.e("json", decode);
        CustomerInfoTotalBean customerTotalBean = new Gson().fromJson(decode, CustomerInfoTotalBean.class);
        // Only the count from the decoded total is shown.
        tvTotal.setText("共计：" + customerTotalBean.getCount() + "笔");

    }

    @Override
    public void updateConsumptionList(String json) {
        // Ends XRecyclerView's refresh or load-more indicator before the new rows are applied.
        recycle.reset();
        String decode = DesUtil.decode(json);
        Log.e("json", decode);
        CustomerSaleBean customerBean = new Gson().fromJson(decode, CustomerSaleBean.class);
        // Page 1 replaces the adapter's rows and later pages are appended.
        if (page == 1) {
            ada.resetItems(customerBean.getRows());
        } else {
            ada.addItems(customerBean.getRows());
        }
        // A full page of 10 leaves paging on, while 7 rows marks the end and disables both paging
        // paths. If the last page holds exactly 10 rows, one more request is made and its shorter
        // answer ends paging.
        if (customerBean.getRows().size() != 10) {
            loading = false;
            recycle.setLoadingMoreEnabled(false);
        } else {
            loading = true;
            recycle.setLoadingMoreEnabled(true);
        }
    }
}
