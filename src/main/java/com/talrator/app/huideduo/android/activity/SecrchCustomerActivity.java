/*
 * Searches the user's customers by name as the user types and shows the results as a paged list.
 * Each text change resets to page one and calls getList. When the query is empty, getList clears
 * the list locally; otherwise it checks the network and calls getData. getData sends an encrypted
 * request through the presenter, and updataCustomerListdata merges the returned rows into
 * alldata3, the list the adapter was built with. Scrolling to the bottom asks for the next page
 * only while isLodingMore is set. Opening a row starts the detail screen for a result, and a
 * matching result starts a refresh.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.MyCustomersSerchAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.presenter.MyNewCustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SecrchCustomerActivity  extends BaseMVPActivity<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {


    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    @Override
    public void getLoadView(LoadDataView view) {

    }

    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * Filled in by the scroll listener on every scroll event and read only there to tell whether
     * the last item is on screen.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Built once in initData around alldata3, so every change to that list is shown by refreshing
     * this adapter.
     */
    private MyCustomersSerchAdapter recommendGoodsAdapter;
    /**
     * The page that getData asks for. A new query, a refresh or a text change sets it back to 1,
     * and a scroll to the bottom adds one.
     */
    private int pageNum = 1;
    private List<MyCustomerListBean.RowsBean> alldata3 = new ArrayList<>();
    /**
     * True only when the last response filled a whole page of 15 rows, meaning more pages may
     * exist. The scroll listener clears it before each next-page request, so one page is never
     * requested twice.
     */
    private boolean isLodingMore = false;
    @BindView(R.id.tvTitle)
    EditText tvTitle;
    private String name;
    /**
     * Sent as the sort field of every request and never changed in this class.
     */
    private String sort = "desc";


    @Override
    public void pdPsw(String msg) {
    }



    @Override
    public void isHasPsw(String msg) {

    }

    /**
     * Handles a page of search results. Page one replaces what is shown and later pages are
     * appended. The result sets isLodingMore for the scroll listener.
     */
    @Override
    public void updataCustomerListdata(MyCustomerListBean bean) {
        List<MyCustomerListBean.RowsBean> rows = bean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Clearing only on page one is what makes a new search replace old results instead of
        // adding to them.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // 15 matches the pageSize sent in getData. For example, a response of 15 rows allows
        // another page, while a response of 9 rows means the end was reached and scrolling stops
        // asking.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean data) {

    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean data) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean data) {

    }

    @Override
    public void updataGroupUserListData(MyCustomerListBean data) {

    }

    @Override
    public void updataaddNewGroupData(String data) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updataCustomerData(CustomerDataBean bean) {

    }

    @Override
    public void addCustomerSucess(String data) {

    }

    @Override
    public void updateCustomerGroupDiscount(String data) {

    }

    @Override
    public void addGroupSucess(String data) {

    }

    @Override
    public void pdwError() {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one used when a row opens the detail screen, so a return with
        // result code 120 from that screen reloads the list.
        if (requestCode == 100 && resultCode == 120) {
            Fresh.startRefresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        SinaRefreshView headerView = new SinaRefreshView(this);

        Fresh.setHeaderView(headerView);

        Fresh.setOverScrollRefreshShow(false);
        // The layout's own load-more is off; paging is driven by the scroll listener below
        // instead.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always restarts from the first page.
                pageNum = 1;

                getList();
            }
        });
        final CustomDecoration mDecoration = new CustomDecoration(this, 1);
        mDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(mDecoration);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils
                .getContext());
        recommendGoodsAdapter = new MyCustomersSerchAdapter(this, alldata3,false);
        rcy.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listView
        rcy.setAdapter(recommendGoodsAdapter);

        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is visible. For example, 8 children on screen with the
                // first at position 7 gives 15, which is at least a total of 15, so page 2 is
                // requested if isLodingMore allows it.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        // Cleared before the request so further scroll events during loading do
                        // not ask again; updataCustomerListdata sets it again from the next
                        // response.
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });

        recommendGoodsAdapter.setOnItemChangeDataClickListener(new MyCustomersSerchAdapter.OnItemChangeDataClickListener() {
            @Override
            public void setOnItemChangeDataClickListener(MyCustomerListBean.RowsBean bean) {
                // Uses request code 100, which onActivityResult checks to decide whether to
                // reload.
                startActivityForResult(new Intent(SecrchCustomerActivity.this, CustomerInfoDetailsActivity.class).putExtra("bean",bean), 100);
            }
        });


        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a new search from page one, with the text kept in name
                // for getData.
                name =s.toString();
                pageNum = 1;

                if(!StringUtils.isEmpty(name)){
                    getList();
                }else {
                    getList();
                }

            }
        });



    }

    private void getList() {
        // An empty query sends no request; it just empties the list and stops any running refresh
        // indicator.
        if(StringUtils.isEmpty(name)){
            if(alldata3!=null && alldata3.size()>0){
                alldata3.clear();
            }
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            recommendGoodsAdapter.notifyDataSetChanged();
        }else {
            // When offline, a toast is shown and the refresh indicator is stopped, so the spinner
            // does not hang with no request sent.
            if (!NetworkConnectionUtils.isConnected(this)) {
                ToastUtils.showToast(getResources().getString(R.string.net_error_go));
                if (Fresh != null) {
                    Fresh.finishRefreshing();
                }
                return;
            }
            getData();
        }
    }

    @OnClick(R.id.lBack)
    public void onViewClicked() {
     finish();
    }

    /**
     * Builds the request in layers: the query fields go into a map, which becomes JSON and is
     * DES-encoded with the key from StringUtils.getKey. That result is placed in PostParams with
     * uNo and dNo, the whole thing is base64-encoded, and it is sent to the presenter under the
     * single key "data".
     */
    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> pdParam = new ArrayMap<>();
        pdParam.put("name", name);
        pdParam.put("pageNum", pageNum + "");
        // Must stay equal to the 15 that updataCustomerListdata compares against, or the paging
        // test will be wrong.
        pdParam.put("pageSize", "15");
        pdParam.put("sort", sort);

        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(pdParam)));
        String s = AppUtils.base64Params(postParams);
        Map<String, String> pdParams = new ArrayMap<>();
        pdParams.put("data", s);
        mPresenter.getCustomerList(pdParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchcustomer;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);


    }

}
