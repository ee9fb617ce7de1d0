/*
 * Lists customer groups in pages of 15, with pull-to-refresh and loading of further pages on
 * scroll. A refresh resets pageNum to 1, and getList fetches that page after a network check.
 * updataGroupListdata clears the list on page 1, appends the rows, and decides from the row count
 * whether another page may exist. The scroll listener reads that flag, advances pageNum and
 * fetches again. Tapping a group opens its details and creating a group opens a creation screen,
 * both with request code 100, and a result of 120 from either starts a new refresh.
 */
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
import com.talrator.app.huideduo.android.activity.CreateNewGroupAndCustomerActivity;
import com.talrator.app.huideduo.android.activity.GroupDetailsActivity;
import com.talrator.app.huideduo.android.ada.GroupsAdapter;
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

public class GroupFragment extends BaseMVPFragment<MyNewCustomerContract.ICustomerPresenter, MyNewCustomerContract.ICustomerModel> implements MyNewCustomerContract.ICustomerView {

    private GroupsAdapter recommendGoodsAdapter;
    /**
     * Page to request next: 1 after every refresh, then one higher for each further page.
     */
    private int pageNum = 1;
    /**
     * Rows from all pages loaded since the last refresh. It is given to the adapter when the
     * adapter is built and is never reassigned.
     */
    private List<MyCustomerListBean.RowsBean> alldata3 = new ArrayList<>();
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    int visibleItemCount, totalItemCount, namess, pastVisiblesItems;
    /**
     * True only when the last page held a full 15 rows. It is cleared before each further request,
     * so a burst of scroll events sends one request, not several.
     */
    private boolean isLodingMore = false;
    /**
     * Sent unchanged as the sort field of every request.
     */
    private String sort = "desc";
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_declare;
    }

    @Override
    public void getLoadView(LoadDataView load) {

    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        final SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting here means the next reply replaces the list instead of being appended
                // to it.
                pageNum = 1;
                getList();
            }

        });
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        Fresh.startRefresh();//保证pageNum为1
        recommendGoodsAdapter = new GroupsAdapter(getActivity(), alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires when the last item is on screen. For example, with 15 items, the first
                // visible at position 9 and 6 children showing, 9 + 6 = 15 reaches the total, so
                // page 2 is requested if the previous page was full.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && isLodingMore == true) {
                    isLodingMore = false;
                    pageNum++;
                    getList();
                }
            }
        });
        recommendGoodsAdapter.setOnItemCompleteClickListener(new GroupsAdapter.OnItemCompleterClickListener() {
            @Override
            public void setOnItemCompleteClickListener(MyCustomerListBean.RowsBean bean) {
                // Request code 100 is the same one startAc uses, so onActivityResult treats both
                // screens alike.
                startActivityForResult(new Intent(getActivity(), GroupDetailsActivity.class)
                        .putExtra("name", bean.name)
                        .putExtra("discount", bean.discount)
                        .putExtra("id", bean.id), 100);
            }

        });

    }

    private void getList() {
        // When offline, the refresh header is stopped so it does not keep spinning, and no request
        // is sent.
        if (!NetworkConnectionUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> dataMap = new ArrayMap<>();
        dataMap.put("pageNum", pageNum + "");
        // Must match the 15 checked in updataGroupListdata, which takes a full page as the sign
        // that more rows may follow.
        dataMap.put("pageSize", "15");
        dataMap.put("sort", sort);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(dataMap)));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getGroupList(map);
    }



    @Override
    public void updataCustomerListdata(MyCustomerListBean bean) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean bean) {
        List<MyCustomerListBean.RowsBean> days = bean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // On page 1 the old rows are dropped, so a refresh does not duplicate them.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // A page of exactly 15 rows allows another request. Fewer, for example 7, means the end
        // was reached, and scrolling stops loading more.
        if (days.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(days);
        // Tells the adapter after alldata3 has changed, passing whether more pages may follow.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updataaddNewGroupData(String msg) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updataCustomerTradeListData(CustomerTradeBean bean) {

    }

    @Override
    public void updataCustomerData(CustomerDataBean bean) {

    }

    @Override
    public void updateCustomerGroupDiscount(String result) {

    }

    @Override
    public void addCustomerSucess(String result) {

    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean bean) {

    }

    @Override
    public void updataGroupUserListData(MyCustomerListBean bean) {

    }

    @Override
    public void addGroupSucess(String result) {

    }

    @Override
    public void isHasPsw(String msg) {

    }

    @Override
    public void pdPsw(String mg) {

    }

    @Override
    public void pdwError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 120 on request 100 reloads the group list; other results leave it as it
        // is.
        if (requestCode == 100 && resultCode == 120) {
            Fresh.startRefresh();
        }
    }

    /**
     * Opens the creation screen with a suggested group name numbered one past the count of loaded
     * groups: with 3 groups loaded it proposes "顾客4组".
     */
    public void startAc() {
        if (alldata3 != null) {
            String s = "顾客" + (String.valueOf(alldata3.size() + 1) + "组");
            startActivityForResult(new Intent(getActivity(), CreateNewGroupAndCustomerActivity.class).putExtra("title2", "新建群组2").putExtra("NewGroupname", s), 100);
        } else {
            startActivityForResult(new Intent(getActivity(), CreateNewGroupAndCustomerActivity.class).putExtra("title2", "新建群组2").putExtra("NewGroupname", "顾客1组"), 100);
        }

    }
}
