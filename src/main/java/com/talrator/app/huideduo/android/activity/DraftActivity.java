/*
 * Shows the user's drafts as a paged list with pull-to-refresh and paging on scroll, and deletes a
 * draft after the user confirms. A refresh resets the page to 1 and calls getList, which checks
 * connectivity and then has getData build an encoded request for the presenter. The presenter
 * answers through updataDraftDataData, which fills alldata3, the list shared with DraftAdapter. A
 * delete goes from the adapter's click through a confirm dialog to removemessage, and its success
 * callback starts a new refresh. Most other view callbacks are left empty.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.BottomRecyclerViews;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DraftAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DraftBean;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.fragment.ConfirmDialogFragment;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DraftActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerViews rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * One-based page index. Refresh sets it back to 1 and the scroll listener raises it by one for
     * each further page.
     */
    private int pageNum = 1;
    /**
     * This same list instance is handed to DraftAdapter, so it is only cleared and appended to,
     * never replaced; a new list would no longer be the one the adapter shows.
     */
    private List<DraftBean.RowsBean> alldata3 = new ArrayList<DraftBean.RowsBean>();
    /**
     * True only when the last response held a full page of 15 rows. The scroll listener clears it
     * before it asks for the next page, so the many onScrolled calls while a request is pending
     * send only one request.
     */
    private boolean isLodingMore = false;

    int visibleItemCount, totalItemCount, pastVisiblesItems;
    private DraftAdapter recommendGoodsAdapter;

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });


        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        // Load-more in the refresh layout is turned off because the scroll listener below does the
        // paging instead.
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes updataDraftDataData clear the old rows before it adds the new ones.
                pageNum = 1;
                getList();
            }
        });
        CustomDecoration itemDecoration = new CustomDecoration(this, 1);
        itemDecoration.setDrawable(this.getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(itemDecoration);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());

        // The refresh listener is already registered, so this starts the first page load when the
        // screen opens.
        Fresh.startRefresh();

        recommendGoodsAdapter = new DraftAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the last item is visible
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        // For example, page 1 becomes 2, and getData sends "2" as pageNum.
                        pageNum++;
                        getList();
                    }
                }
            }
        });
        recommendGoodsAdapter.setOnDeleteClickListener(new DraftAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(int position) {
                showRemoveDialog(position);
            }
        });
    }

    private void showRemoveDialog(int position) {
        final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", "确定删除此草稿", "");
        fragment.setListener(new ConfirmListener() {
            @Override
            public void cancel() {
                fragment.dismiss();
            }

            @Override
            public void confirm(String value) {
                // The payload is built the same way as in getData, and the result returns through
                // updataUserCustomerData.
                removemessage(position);
            }
        });
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Puts the id into a JSON map, encodes it with DesUtil and the key from StringUtils.getKey(),
     * wraps it with uNo and dNo, and sends the base64Params result under the single key "data".
     */
    private void removemessage(final int position) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("messageId",""+position);
        String data = new Gson().toJson(map);
        String text = DesUtil.encode(StringUtils.getKey(), data);
        params.setData(text);
        String allparams = AppUtils.base64Params(params);
        Map<String, String> mapdata = new ArrayMap<>();
        mapdata.put("data", allparams);
        mPresenter.removemessagedraft(mapdata);
    }

    private void getList() {
        // Closes any open row menu before the list contents change.
        rcy.closeMenu();
        // When offline, no request is sent. The header is stopped here because no response will
        // arrive to stop it.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    /**
     * The request body is JSON such as {"pageNum":"2","pageSize":"15"}, with string values. The
     * page size must match the 15 that updataDraftDataData checks to decide whether more pages
     * exist.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "15");
        String data = new Gson().toJson(map);
        String text = DesUtil.encode(StringUtils.getKey(), data);
        params.setData(text);
        String allparams = AppUtils.base64Params(params);
        Map<String, String> mapdata = new ArrayMap<>();
        mapdata.put("data", allparams);
        mPresenter.getDraftData(mapdata);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push;
    }

    @Override
    public void customerMessageDetail(String data) {

    }

    @Override
    public void updataUserCustomerData(String data) {
        ToastUtils.showToast("已删除草稿");
        // The refresh listener sets pageNum to 1, so the list reloads from the first page without
        // the deleted draft.
        rcy.closeMenu();
        Fresh.startRefresh();
    }

    @Override
    public void changeReadState(String msg) {

    }

    @Override
    public void updateCollMsgUi(String msg) {

    }

    /**
     * Public entry point for reloading the list from page 1 through the refresh listener.
     */
    public void updataList(){
        Fresh.startRefresh();
    }

    @Override
    public void getLoadView(LoadDataView mLoadDataView) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updataGroupCustomerData(String data) {

    }

    @Override
    public void uploadSuccess(String msg) {

    }

    @Override
    public void updataDraftDataData(String data) {
        // An empty response leaves the list and paging state unchanged.
        if (StringUtils.isEmpty(data)) {
            return;
        }
        DraftBean doctorListBean = getGson().fromJson(data, DraftBean.class);
        List<DraftBean.RowsBean> list = doctorListBean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the contents. For example, a refresh after 30 rows are loaded clears
        // them and then adds the fresh first 15.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // A full page means more rows may exist. With 15 rows paging continues; with 9 rows it
        // stops. A total that divides evenly by 15 costs one extra request that returns 0 rows.
        if (list.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(list);
        // No notify call is made here. The adapter receives the paging flag through setType after
        // alldata3 has been updated in place.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updatePushMsgListUi(PushMessageBean o) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean pushMessageDetailsBean) {

    }

    @Override
    public void updateSystemMsgUi(String msg) {

    }

    @Override
    public void updateMsgDetailUi(String msg) {

    }

    @Override
    public void querymsgmodelSuccess(String data) {

    }

    @Override
    public void changemsgmodelSuccess(String data) {

    }

    @Override
    public void submitmsgSuccess(String data) {

    }
}
