/*
 * Shows the pushed-message list with pull-to-refresh and load-more on scroll, using the same flow
 * as the draft list. startRefresh runs onRefresh, which resets pageNum and calls getList. getData
 * then sends an encoded paging request to getPushMsgList. The presenter hands an already parsed
 * PushMessageBean to updatePushMsgListUi, which fills alldata3 and decides whether more pages
 * exist. This list has no delete path.
 */
package com.talrator.app.huideduo.android.fragment;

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
import com.talrator.app.huideduo.android.ada.MessageAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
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

public class MessgaeFragment extends BaseMVPFragment<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    int pastVisiblesItems;
    int totalItemCount;
    int visibleItemCount;

    private MessageAdapter recommendGoodsAdapter;
    private int pageNum = 1;

    /**
     * The rows the adapter shows; cleared on page 1 and appended to on later pages.
     */
    private List<PushMessageBean.RowsBean> alldata3 = new ArrayList<>();
    /**
     * Set when the last page was full. The scroll listener clears it before requesting the next
     * page, so repeated scroll events send only one request.
     */
    private boolean isLodingMore = false;

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_declare_log;
    }

    /**
     * These callbacks have no work in this list and stay empty.
     */
    @Override
    public void querymsgmodelSuccess(String data) {

    }

    @Override
    public void changemsgmodelSuccess(String data) {

    }

    @Override
    public void submitmsgSuccess(String data) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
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

        CustomDecoration itemDecoration = new CustomDecoration(getActivity(), 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(itemDecoration);
        // Starts the first load through the onRefresh listener above.
        Fresh.startRefresh();
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        recommendGoodsAdapter = new MessageAdapter(getActivity(), alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: with 15 rows loaded, 6 on screen and the first visible at position 9, 6
                // + 9 >= 15, so the end is in view and the next page is requested if isLodingMore
                // is set.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) { // 还有更多数据时加载下一页
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }

                }
            }
        });

    }

    //获取列表
    private void getList() {
        // With no connection, the refresh spinner is stopped and nothing is sent.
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

        // A pageSize of 15 is the threshold updatePushMsgListUi uses to tell a full page from the
        // last one.
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "15");


        String encode = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params));
        postParams.setData(encode);

        String data = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        // This uses the same encoding chain as the draft list but is sent to getPushMsgList.
        mPresenter.getPushMsgList(map);
    }

    @Override
    public void updateSystemMsgUi(String data) {

    }

    @Override
    public void updateMsgDetailUi(String data) {

    }

    @Override
    public void customerMessageDetail(String data) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void changeReadState(String data) {

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean customerBean) {
        // Unlike the draft callback, the data arrives already parsed, so there is no empty-string
        // check here.
        List<PushMessageBean.RowsBean> rows = customerBean.rows;

        if (Fresh != null) {
            Fresh.finishRefreshing();

        }

        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }

        // Exactly 15 rows means another page may exist, and fewer stops load-more. An exact
        // multiple of 15 leads to one more request that returns fewer rows.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }

        alldata3.addAll(rows);
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updataUserCustomerData(String data) {

    }

    @Override
    public void updataGroupCustomerData(String data) {

    }

    @Override
    public void updataDraftDataData(String data) {

    }

    /**
     * Called by the hosting activity on result code 120; restarting the refresh reloads the list
     * from page 1.
     */
    public void updataList() {
        Fresh.startRefresh();
    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean rowsBean) {

    }
}
