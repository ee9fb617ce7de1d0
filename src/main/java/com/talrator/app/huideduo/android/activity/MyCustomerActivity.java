/*
 * Shows the signed-in user's customer list with a total count, a name search, an ascending or
 * descending amount sort and paged loading, ten rows per page. Each request wraps the device and
 * user numbers, plus an encoded JSON payload where there is one, into PostParams, encodes it with
 * AppUtils.base64Params and sends it under the single map key "data". Customer totals, list pages
 * and info edits go through mPresenter, and the update callbacks decode the strings they are
 * given. The menu list is fetched directly and only sets isEditZK, which is later passed to the
 * edit dialog.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.CustomerAda;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostCustomerListBean;
import com.talrator.app.huideduo.android.apiBean.PostEditCustomerInfoBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerListBean;
import com.talrator.app.huideduo.android.bean.CustomerTotalBean;
import com.talrator.app.huideduo.android.bean.MenuBean;
import com.talrator.app.huideduo.android.contract.CustomerContract;
import com.talrator.app.huideduo.android.fragment.EditCustomerInfoFragment;
import com.talrator.app.huideduo.android.presenter.CustomerPresenter;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.List;
import java.util.Map;

public class MyCustomerActivity extends BaseMVPActivity<CustomerContract.ICustomerPresenter, CustomerContract.ICustomerModel> implements CustomerContract.ICustomerView, CustomerContract.EditCustomerInfoInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initData; its data list is replaced on page 1 and appended to on later pages.
     */
    private CustomerAda ada;
    /**
     * One-based page number sent as pageNum; every new query (refresh, search, sort change,
     * cleared search, saved edit) sets it back to 1 so the next result replaces the list.
     */
    private int page = 1;
    /**
     * Either "desc" or "asc"; the filter click flips it, and getList reads it each time it builds
     * a request.
     */
    private String sort = "desc";
    /**
     * Read from the launching intent and sent as pId in getMenuList.
     */
    private String menuId = "";
    /**
     * Starts true, so the edit dialog gets true until the menu response says otherwise; it becomes
     * false only when that response decodes to an empty list.
     */
    private boolean isEditZK = true;

    @Override
    public BasePresenter initPresenter() {
        return new CustomerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initData() {
        super.initData();
        // If the intent has no "menuId" extra this is null, and getMenuList then puts the text
        // null inside the quoted pId value.
        menuId = getIntent().getStringExtra("menuId");
        ToolbarHelper.init(this, "我的顾客", R.mipmap.icon_back, v -> finish());

        tvEmpty.setText("暂无顾客");
        ivEmpty.setImageResource(R.mipmap.ic_empty_customer);

        ada = new CustomerAda(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(ada);

        // A pull-to-refresh reloads both the totals and page 1, while loading more only advances
        // the page and asks for the list.
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getTotalCount();
                getList();
            }

            @Override
            public void onLoadMore() {
                page++;
                getList();
            }
        });

        // Starts the first load by firing onRefresh, so the totals and page 1 are requested
        // without an explicit call here.
        recycle.refresh();

        ada.setOnItemOnListener((v, item) -> {
            // A rapid repeat tap is dropped so the detail screen is not opened twice.
            if (ClickUtil.isFastClick()) return;
            // item is used as the index into the adapter's current data list, and that row is
            // passed as the "bean" extra.
            startActivity(new Intent(this, CustomerInfoActivity.class).putExtra("bean", ada.getDataList().get(item)));
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads page 1 unfiltered, because getList reads the now
                // empty text; the totals are not requested again on this path.
                if (s != null && s.length() == 0) {
                    page = 1;
                    getList();
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否为搜索
                AppUtils.hideSoftInput(etSearch);
                // Setting page here is repeated by onRefresh; refresh() is what triggers the
                // reload with the typed name.
                page = 1;
                recycle.refresh();
                return true;
            }
            return false;
        });

        llFilter.setOnClickListener(v -> {
            // Each click swaps the sort direction together with its icon and label, then reloads
            // from page 1 through refresh so the totals are fetched again too.
            if (sort.equals("desc")) {
                sort = "asc";
                ivFilter.setImageResource(R.mipmap.icon_triangle1);
                tvFilter.setText("金额升序");
            } else {
                sort = "desc";
                ivFilter.setImageResource(R.mipmap.icon_bottomtriangle);
                tvFilter.setText("金额降序");
            }
            page = 1;
            recycle.refresh();
        });

        getMenuList();
    }

    /**
     * Sends only the device and user numbers, with no encoded payload.
     */
    private void getTotalCount() {
        PostParams params = new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        String s = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getCustomerTotal(map);
    }

    /**
     * Builds the list request from the current sort, search text and page, always with pageSize
     * 10. updateCustomerListUi relies on that size to decide whether more pages exist.
     */
    private void getList() {
        PostParams params = new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        PostCustomerListBean bean = new PostCustomerListBean();
        bean.setSort(sort);
        bean.setName(etSearch.getText().toString());
        bean.setPageSize(10);
        bean.setPageNum(page);
        // The bean is serialised to JSON and encoded with StringUtils.getKey() before the outer
        // PostParams is base64-encoded.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String s = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getCustomerList(map);
    }

    private void getMenuList() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        // The JSON is built by concatenation, so menuId is inserted exactly as it is, with no
        // escaping.
        String requestJson = "{\"pId\":" + "\"" + menuId + "\"}";
        params.setData(DesUtil.encode(StringUtils.getKey(), requestJson));
        String s = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);

        RetrofitCreateHelper.createApi(AppApi.class, "http://service.example/")
                .post("login/menuList_classify", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        // The response is unwrapped twice: the outer data is decoded with
                        // AppUtils.desDatas into a second BaseBean, whose own data is decoded with
                        // DesUtil.decode into the menu list.
                        String s = AppUtils.desDatas(baseBean.getData());
                        BaseBean base = new Gson().fromJson(s, BaseBean.class);

                        // Only the state "0000" leads to parsing the list; any other state shows
                        // the server message and leaves isEditZK unchanged.
                        if (base.getState().equals("0000")) {
                            String json = DesUtil.decode(base.getData());
                            Log.e("json", json);
                            List<MenuBean> list = new Gson().fromJson(json, new TypeToken<List<MenuBean>>() {
                            }.getType());
                            if (list.isEmpty()) {
                                isEditZK = false;
                            } else {
                                isEditZK = true;
                            }
                        } else {
                            showToast(base.getMsg());
                        }
                    }
                }, new BaseErrorObserver());
    }

    @Override
    public void updateCustomerTotalUi(String data) {
        String json = DesUtil.decode(data);
        Log.e("json", json);
        CustomerTotalBean bean = new Gson().fromJson(json, CustomerTotalBean.class);
        tvTotal.setText(bean.getCount());
        tvToday.setText(bean.getNewCount());
    }

    @Override
    public void updateCustomerListUi(String data) {
        // Ends the refresh or load-more indicator before the new rows are applied.
        recycle.reset();
        String json = DesUtil.decode(data);
        Log.e("json", json);
        CustomerListBean bean = new Gson().fromJson(json, CustomerListBean.class);
        // Page 1 replaces the adapter contents; later pages append and redraw the whole list.
        if (page == 1) {
            ada.resetItems(bean.getRows());
        } else {
            ada.getDataList().addAll(bean.getRows());
            ada.notifyDataSetChanged();
        }

        // A page with fewer than ten rows, say 7, turns off loading more. A full last page of
        // exactly 10 leaves it on until the next request returns fewer.
        if (bean.getRows().size() != 10) {
            recycle.setLoadingMoreEnabled(false);
        } else {
            recycle.setLoadingMoreEnabled(true);
        }

        // The empty view appears only when the first page has no rows. An empty later page keeps
        // the rows already shown.
        if (page == 1 && bean.getRows().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateConsumptionTotalUi(String data) {

    }

    @Override
    public void updateConsumptionList(String data) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void updateCustomerInfoSuccess() {
        page = 1;
        getList();
    }

    @Override
    public void editInfo(String id, String remarks, String zk) {
        PostParams params = new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        PostEditCustomerInfoBean bean = new PostEditCustomerInfoBean();
        bean.setId(id);
        bean.setRemark(remarks);
        if (!zk.isEmpty()) {
            bean.setDiscount((int) Math.round(Double.parseDouble(zk) * 100) + "");
        } else {
            bean.setDiscount("");
        }
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String s = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);

        // The loading dialog is shown just before the request goes to the presenter.
        Loading.show(this, "提交中...");
        mPresenter.updateCustomerInfo(map);
    }

    @Override
    public void onEditClickListener(CustomerListBean.RowsBean bean) {
        EditCustomerInfoFragment fragment = EditCustomerInfoFragment.newInstance(bean);
        fragment.setInfoInterface(this);
        fragment.setEditZK(isEditZK);
        fragment.show(getSupportFragmentManager(), "customer");
    }
}
