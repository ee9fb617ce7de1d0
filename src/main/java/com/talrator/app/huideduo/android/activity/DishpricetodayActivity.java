/*
 * Shows a paged list of today's dish prices and lets the user add, edit and delete entries or
 * trigger a server resync through a bottom popup form. Every request is built the same way: uNo
 * and dNo go into a PostParams, a small JSON map is encoded by DesUtil.encode with
 * StringUtils.getKey() and set as its data, and AppUtils.base64Params packs the whole object into
 * the single "data" field passed to the presenter. The presenter answers through the updata...Ui
 * callbacks. List results are decoded and merged into alldata3, which the adapter shares. Add,
 * edit and delete results close the popup and start a refresh that reloads page 1.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DishPriceToadyAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DishPriceToadayBean;
import com.talrator.app.huideduo.android.bean.ProductCateBean;
import com.talrator.app.huideduo.android.contract.DishPriceToadyContract;
import com.talrator.app.huideduo.android.presenter.DishPriceTodayPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.EditInputFilter;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.ViewStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DishpricetodayActivity extends BaseMVPActivity<DishPriceToadyContract.IDishPriceToadyPresenter, DishPriceToadyContract.IDishPriceToadyModel> implements DishPriceToadyContract.IDishPriceToadyView {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    /**
     * Handed over by the base class through getLoadView; getList sends a request only once this is
     * set, and a list response switches it to SUCCESS.
     */
    private LoadDataView mLoadView;
    @BindView(R.id.cs)
    ConstraintLayout cs;


    /**
     * Scroll metrics recomputed on every onScrolled call to tell when the last row has come into
     * view.
     */
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    /**
     * One-based page number sent as "pageNum"; pull-to-refresh resets it to 1 and scrolling to the
     * bottom increments it.
     */
    private int pageNum = 1;
    /**
     * True only when the last page came back full (15 rows). It is cleared before the next-page
     * request and set again only by its response, so one scroll burst asks for just one page.
     */
    private boolean isLodingMore = false;
    /**
     * Backing list handed to the adapter at construction, so it is always cleared and appended in
     * place, never replaced.
     */
    List<DishPriceToadayBean.RowsBean> alldata3 = new ArrayList<>();
    DishPriceToadyAdapter recommendGoodsAdapter;
    @BindView(R.id.llAc)
    LinearLayout llAc;
    /**
     * Popup built once on first use and reused for both add and edit; each showdialog call resets
     * its inputs and rebinds its listeners.
     */
    private MyPopupWindow pp;
    /**
     * Whether the unit dropdown inside the popup is open; every showdialog call resets it to
     * closed.
     */
    boolean isShow;
    private TextView tvGoodsType;
    private MyPopupWindow pp2;
    /**
     * Category id from the last "productCate" event, sent as "id" when adding an entry.
     */
    private String TypeId;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.updateData)
    LinearLayout updateData;


    @Override
    public BasePresenter initPresenter() {
        return new DishPriceTodayPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dishpricetoday;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through DishpricetodayActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // The refresh layout is the ViewGroup this activity hands to the base class for its
        // loading view.
        return findViewById(R.id.Fresh);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {
        mLoadView = loadDataView;
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        // Opens the popup in add mode (type 1) with the unit reset to index 0, the first entry of
        // unitNames.
        tmToolBar.getBtnRight().setOnClickListener(v -> {
            units=0;
            showdialog(1, null);
        });
        // Reads the last sync time stored under "UPDATATIME" by updataGoodsDataUi, falling back to
        // the current time when nothing is stored.
        String updataTime = SP.get("UPDATATIME", TimeUtil.getNowTime()) + "";
        tvUpdateTime.setText("最后更新日期：" + updataTime);
        SinaRefreshView forgeTopView = new SinaRefreshView(this);
        Fresh.setHeaderView(forgeTopView);
        Fresh.setOverScrollRefreshShow(false);
        // The layout's own load-more is off because paging is driven by the RecyclerView scroll
        // listener below.
        Fresh.setEnableLoadmore(false);
        Fresh.startRefresh();
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Any refresh restarts at page 1; updataDishPriceToadyUi then drops the old rows
                // before adding the new ones.
                pageNum = 1;
                getList();
            }

        });
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        CustomDecoration customDecoration = new CustomDecoration(this, DividerItemDecoration.VERTICAL);
        customDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(customDecoration);
        recommendGoodsAdapter = new DishPriceToadyAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: 10 rows on screen, first visible at 20, 30 items loaded: 10 + 20 >= 30,
                // so if page 2 came back full, pageNum becomes 3 and that page is requested.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && isLodingMore) {
                    isLodingMore = false;
                    pageNum++;
                    getList();

                }
            }
        });
        recommendGoodsAdapter.setOnItemChangeDataClickListener(new DishPriceToadyAdapter.OnItemChangeDataClickListener() {
            @Override
            public void setOnItemChangeDataClickListener(DishPriceToadayBean.RowsBean url) {

                // Edit passes the whole row so the popup can prefill its fields; delete below
                // receives only an id string.
                showdialog(2, url);
            }
        });
        recommendGoodsAdapter.setOnItemCompleteClickListener(new DishPriceToadyAdapter.OnItemCompleterClickListener() {
            @Override
            public void setOnItemCompleteClickListener(String bean) {
                delGoods(bean);

            }
        });
        updateData.setOnClickListener(v -> {
            updataData();

        });
    }

    /**
     * Asks the server to resync; unlike the other requests it sets no encoded data, only uNo and
     * dNo. Success lands in updataGoodsDataUi.
     */
    private void updataData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String s = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", s);
        Loading.show(DishpricetodayActivity.this);
        mPresenter.UpdataGoods(params);

    }

    //删除
    private void delGoods(String bean) {
        // Sends {"id": bean} encoded the same way as the list request; success lands in
        // updatadelGoodsUi.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> member = new ArrayMap<>();
        member.put("id", bean);
        String toJson = new Gson().toJson(member);
        String encode = DesUtil.encode(StringUtils.getKey(), toJson);
        postParams.setData(encode);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", s);
        Loading.show(DishpricetodayActivity.this);
        mPresenter.delGoods(params);
    }

    private void getList() {
        // When offline, shows a toast and ends the refresh so the header does not stay spinning,
        // then sends nothing.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        if (mLoadView != null) {
            getData();
        }

    }

    private void getData() {

        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> member = new ArrayMap<>();
        member.put("pageNum", pageNum + "");
        // Page size 15 must match the full-page check in updataDishPriceToadyUi, or paging stops
        // early or never stops.
        member.put("pageSize", "15");
        String toJson = new Gson().toJson(member);
        String encode = DesUtil.encode(StringUtils.getKey(), toJson);
        postParams.setData(encode);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", s);
        mPresenter.getDishPriceToadyList(params);

    }

    @Override
    public void updataDishPriceToadyUi(String data) {
        // An empty response leaves the list and the refresh header untouched.
        if (StringUtils.isEmpty(data)) {
            return;
        }
        // Decoded with the same key used to encode requests, then parsed by Gson into rows.
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        DishPriceToadayBean dishPriceToadayBean = getGson().fromJson(decode, DishPriceToadayBean.class);
        List<DishPriceToadayBean.RowsBean> rows = dishPriceToadayBean.getRows();
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (mLoadView != null) {
            mLoadView.changeStatusView(ViewStatus.SUCCESS);
        }
        // Page 1 replaces the list; any later page is appended after the existing rows.
        if (pageNum == 1) {
            if (alldata3.size() > 0) {
                alldata3.clear();
            }

        }
        // Example: 15 rows means more may follow, so reaching the bottom loads the next page; 7
        // rows means this was the last page and scrolling stops loading.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        recommendGoodsAdapter.setType(isLodingMore, true);


    }

    @Override
    public void updataGoodsUi(String data) {
        // Add, delete and edit successes close the popup if open and restart the refresh, so the
        // list is reloaded from page 1 rather than patched locally.
        if (pp != null && pp.isShowing()) {
            pp.dismiss();
        }
        ToastUtils.showToast("添加成功！");
        Fresh.startRefresh();
    }

    @Override
    public void updatadelGoodsUi(String data) {
        if (pp != null && pp.isShowing()) {
            pp.dismiss();
        }
        ToastUtils.showToast("删除成功！");
        Fresh.startRefresh();

    }

    @Override
    public void updataeditGoodsUi(String data) {
        if (pp != null && pp.isShowing()) {
            pp.dismiss();
        }
        ToastUtils.showToast("更新成功！");
        Fresh.startRefresh();

    }

    @Override
    public void updataGoodsDataUi(String data) {
        ToastUtils.showToast("已更新！");
        String nowTime = TimeUtil.getNowTime();
        // Stored under the key read in initData, so the label keeps the time across restarts.
        SP.put("UPDATATIME", nowTime);
        tvUpdateTime.setText("最后更新日期：" + nowTime);

    }

    /**
     * The index into this array is what is sent as "unit": 0 for 公斤, 1 for 件.
     */
    private String[] unitNames = {"公斤", "件"};
    private int units = 0;

    //弹窗
    private void showdialog(int type, DishPriceToadayBean.RowsBean bean) {
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(DishpricetodayActivity.this, R.layout.dialog_dishpriceadd, llAc);
        }
        isShow = false;
        PopWindowHelp.getSingleton().showPopBottom(pp, DishpricetodayActivity.this);
        LinearLayout iv_point = pp.getView().findViewById(R.id.iv_point);
        LinearLayout llTop = pp.getView().findViewById(R.id.llTop);
        tvGoodsType = pp.getView().findViewById(R.id.tvGoodsType);
        EditText tvTotalNum = pp.getView().findViewById(R.id.tvTotalNum);
        EditText tvUnit = pp.getView().findViewById(R.id.tvUnit);
        TextView tvConfirm = pp.getView().findViewById(R.id.tvConfirm);
        TextView tvUnitSelector = pp.getView().findViewById(R.id.tvUnitSelector);
        LinearLayout llSelectorUnit = pp.getView().findViewById(R.id.llSelectorUnit);
        TextView tvWeight1 = pp.getView().findViewById(R.id.tvWeight1);
        TextView tvWeight2 = pp.getView().findViewById(R.id.tvWeight2);

        // Total input passes through EditInputFilter; the price field gets no filter here.
        tvTotalNum.setFilters(new InputFilter[]{new EditInputFilter()});
        tvTotalNum.setText("");
        tvUnit.setText("");
        tvUnitSelector.setText(unitNames[0]);
        tvUnitSelector.setOnClickListener(v -> {
            if (isShow) {
                isShow = false;
                llSelectorUnit.setVisibility(View.GONE);
            } else {
                isShow = true;
                llSelectorUnit.setVisibility(View.VISIBLE);
            }

        });
        tvWeight1.setOnClickListener(v -> {
            tvUnitSelector.setText(unitNames[0]);
            units = 0;
            llSelectorUnit.setVisibility(View.GONE);

        });
        tvWeight2.setOnClickListener(v -> {

            tvUnitSelector.setText(unitNames[1]);
            units = 1;
            llSelectorUnit.setVisibility(View.GONE);
        });
        // Edit mode hides the category row, so only total, unit and price can change; busType "0"
        // or "1" picks the unit shown.
        if (type == 2) {
            llTop.setVisibility(View.GONE);
            tvTotalNum.setText(bean.getQuantum1() + "");
            if (bean.getBusType().equals("0")) {
                units = 0;
                tvUnitSelector.setText(unitNames[0]);
            } else if (bean.getBusType().equals("1")) {
                units = 1;
                tvUnitSelector.setText(unitNames[1]);
            }
            tvUnit.setText(bean.getGoodsPrice() + "");
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvGoodsType.setText("");
        }

        tvConfirm.setOnClickListener(v -> {
            String goodsType = tvGoodsType.getText().toString();
            String totalNum = tvTotalNum.getText().toString();
            String unitPrice = tvUnit.getText().toString();

            // A category is required only when adding; total and unit price are required in both
            // modes.
            if (type == 1) {
                if (StringUtil.isEmpty(goodsType)) {
                    ToastUtils.showToast("请选择商品类别");
                    return;
                }
            }
            if (StringUtil.isEmpty(totalNum)) {
                ToastUtils.showToast("请输入采购总量");
                return;
            }

            if (StringUtil.isEmpty(unitPrice)) {
                ToastUtils.showToast("请输入采购单价");
                return;
            }

            if (type == 1) {
                addGoods(goodsType, totalNum, unitPrice);
            } else if (type == 2) {

                editGoods(bean, totalNum, unitPrice);
            }

        });

        tvGoodsType.setOnClickListener(v -> {
            // isFastClick stops repeated taps from opening several pickers. The choice returns as
            // a "productCate" event handled in onMainEvent.
            if (ClickUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, FilterClassActivity.class);
            startActivity(intent);

        });

        iv_point.setOnClickListener(v -> {
            pp.dismiss();

        });
    }

    /**
     * 编辑
     *
     * @param bean
     * @param totalNum
     * @param unitPrice
     */
    private void editGoods(DishPriceToadayBean.RowsBean bean, String totalNum, String unitPrice) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> member = new ArrayMap<>();
        member.put("id", bean.getGoodsClassId() + "");
        member.put("retailPrice", unitPrice + "");
        member.put("subCategory", bean.getGoodsName());
        member.put("total", totalNum);
        member.put("unit", units + "");
        String toJson = getGson().toJson(member);
        String encode = DesUtil.encode(StringUtils.getKey(), toJson);
        postParams.setData(encode);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", s);
        Loading.show(DishpricetodayActivity.this);
        mPresenter.editGoods(params);
    }

    /**
     * Sends the picked category name and TypeId from the last "productCate" event, plus total,
     * price and the current unit index.
     */
    private void addGoods(String goodsType, String totalNum, String unitPrice) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> member = new ArrayMap<>();
        member.put("subCategory", goodsType);
        member.put("retailPrice", unitPrice + "");
        member.put("total", totalNum + "");
        member.put("unit", units + "");
        member.put("id", TypeId + "");
        String toJson = getGson().toJson(member);
        String encode = DesUtil.encode(StringUtils.getKey(), toJson);
        postParams.setData(encode);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", s);
        Loading.show(DishpricetodayActivity.this);
        mPresenter.AddGoods(params);
    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // Only "productCate" events are handled; they fill the popup's category label and the id
        // that addGoods sends.
        if ("productCate".equals(event.getMessage())) {
            ProductCateBean bean = (ProductCateBean) event.getBean();
            tvGoodsType.setText(bean.getSub_category());
            TypeId = bean.getId() + "";


        }
    }
}
