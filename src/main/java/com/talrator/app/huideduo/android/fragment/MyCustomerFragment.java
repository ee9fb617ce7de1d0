package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.CustomerInfoDetailsActivity;
import com.talrator.app.huideduo.android.activity.MyNewCustomerActivity;
import com.talrator.app.huideduo.android.ada.MyCustomersAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.presenter.MyNewCustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCustomerFragment extends BaseMVPFragment<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {

    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    private MyCustomersAdapter recommendGoodsAdapter;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    private int pageNum = 1;
    private List<MyCustomerListBean.RowsBean> alldata3 = new ArrayList<>();
    private boolean isLodingMore = false;
    private MyNewCustomerActivity myNewCustomerActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer;
    }

    public MyCustomerFragment() {
        // Required empty public constructor
    }


    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {

        myNewCustomerActivity = (MyNewCustomerActivity) getActivity();
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);

        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                getList();
            }
        });

        recommendGoodsAdapter = new MyCustomersAdapter(getActivity(), alldata3, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);

        Fresh.startRefresh();


        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }

                }
            }
        });

        recommendGoodsAdapter.setOnItemChangeDataClickListener(bean -> startActivityForResult(
                new Intent(getActivity(), CustomerInfoDetailsActivity.class).putExtra("bean", bean), 100));


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100&&resultCode==120){
            Fresh.startRefresh();
        }
    }

    public void FreshRe() {
        pageNum = 1;
        Fresh.startRefresh();
    }


    private void getList() {
        if (!NetworkConnectionUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        getData();
    }

    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "15");
        map.put("sort", myNewCustomerActivity.sort);

        String mc = new Gson().toJson(map);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), mc));
        String params = AppUtils.base64Params(postParams);
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("data", params);

        mPresenter.getCustomerList(map1);
    }

    @Override
    public void pdPsw(String msg) {

    }

    @Override
    public void isHasPsw(String msg) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean msg) {

    }

    @Override
    public void updataGroupUserListData(MyCustomerListBean msg) {

    }

    @Override
    public void updataaddNewGroupData(String b) {

    }

    @Override
    public void updataCustomerData(CustomerDataBean bean) {

    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean bean) {

    }

    @Override
    public void updataCustomerListdata(MyCustomerListBean bean) {
        List<MyCustomerListBean.RowsBean> rows = bean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean bean) {

    }

    @Override
    public void pdwError() {

    }

    @Override
    public void updateCustomerGroupDiscount(String s) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void addCustomerSucess(String msg) {

    }

    @Override
    public void addGroupSucess(String msg) {

    }
}
