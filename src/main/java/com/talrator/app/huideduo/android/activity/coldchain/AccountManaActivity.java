/*
 * Lists sub-accounts page by page in a pull-to-refresh list and lets the user open, add or revoke
 * them. Pull-to-refresh, a "refresh" event and a successful delete all set pageNum to 1 and call
 * getList. getList checks the network before getData posts an encoded page request.
 * updateSubAccountList then replaces or extends alldata, the list the adapter was built on.
 * Scrolling to the end requests the next page only while isLodingMore is set, and it is set only
 * when the last page came back full at 15 items.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.AddAccountActivity;
import com.talrator.app.huideduo.android.ada.SubAccManAdapter;
import com.talrator.app.huideduo.android.apiBean.PostMsgBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.apiBean.PostSetAccountBean;
import com.talrator.app.huideduo.android.bean.SubAccountBean;
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.fragment.ConfirmDialogFragment;
import com.talrator.app.huideduo.android.presenter.AccountManageClodPresenter;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountManaActivity extends BaseMVPActivity<AccountManageClodContract.IAccountManageClodPresenter, AccountManageClodContract.IAccountManageClodModel> implements AccountManageClodContract.IAccountManageClodView {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    private SubAccManAdapter subAccManAdapter;
    /**
     * Scroll measurements, overwritten on every onScrolled and read only there.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * One-based page index sent with each request.
     */
    private int pageNum=1;
    /**
     * True only after a full page arrived; cleared before the next request, so one scroll burst
     * fires at most one request until a response comes back.
     */
    private boolean isLodingMore = false;
    /**
     * Given to SubAccManAdapter at construction and changed in place afterwards, never reassigned.
     */
    private List<SubAccountBean.DataBean.ListBean> alldata = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(view->finish());
        tmToolBar.getBtnRight().setOnClickListener(view->{
            // Drops taps that ClickUtil treats as too quick after the previous one.
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, AddAccountActivity.class));
        });

        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        Fresh.setHeaderView(sinaRefreshView);  //设置头部
        Fresh.setOverScrollRefreshShow(false);
        // The refresh layout's own load-more is off because paging is driven by the scroll
        // listener below.
        Fresh.setEnableLoadmore(false);  //设置是否加载更多
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // Resetting to page 1 makes the response clear alldata instead of appending.
                pageNum = 1;
                getList();
            }
        });
        CustomDecoration mItemDecoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.divider_inset);
        mItemDecoration.setDrawable(drawable);
        rcy.addItemDecoration(mItemDecoration);
        Fresh.startRefresh();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        subAccManAdapter = new SubAccManAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(subAccManAdapter);

        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires when the last item is on screen; for example, 10 visible children starting
                // at position 5 with 15 items gives 15 >= 15.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        // The flag is cleared before the request so further scroll events are
                        // ignored until updateSubAccountList sets it again.
                        isLodingMore = false;
                        pageNum++;
                        getList();

                    }
                }
            }
        });
        subAccManAdapter.setOnItemClickListeners(new SubAccManAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(SubAccountBean.DataBean.ListBean bean) {
                // A click does nothing when isPerfect is "0" with empty days, or when days is
                // "-1"; otherwise it opens AuthorizationActivity with the id as "app_id".
                if(bean.getIsPerfect().equals("0")&&bean.getDays().isEmpty()){

                }else {
                    if(bean.getDays().equals("-1")){

                    }else {
                        Log.e("aaa", "bean.getIsPerfect():" + bean.getIsPerfect());
                        Log.e("aaa", "bean.getDays():" + bean.getDays());
                        startActivity(new Intent(mContext, AuthorizationActivity.class).putExtra("app_id", "" + bean.getId()));
                    }

                }

            }
        });

        subAccManAdapter.setOndelClickListeners(new SubAccManAdapter.OndelClickListeners() {
            @Override
            public void setOndelClickListeners(SubAccountBean.DataBean.ListBean bean) {
                // Title and message name the account; the id is passed as the dialog's third
                // argument.
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("解除授权",
                        "您将给" + bean.getName() + "解除授权", "" + bean.getId());
                confirmDialogFragment.setListener(new ConfirmListener() {
                    @Override
                    public void cancel() {
                        confirmDialogFragment.dismiss();
                    }

                    @Override
                    public void confirm(String password) {
                        // The entered value is not used; confirming always deletes by the bean's
                        // id.
                        delList("" + bean.getId());
                    }
                });
                confirmDialogFragment.show(getSupportFragmentManager(), "confirm");
            }
        });
    }

    /**
     * The JSON {app_id} payload is encoded with the key and set as data, then the whole PostParams
     * is base64-wrapped; the loading indicator is shown before the call.
     */
    private void delList(String id) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostSetAccountBean postData = new PostSetAccountBean();
        postData.setApp_id(id);

        Gson gson = new Gson();
        String toJson = gson.toJson(postData);
        String jjj = DesUtil.encode(StringUtils.getKey(), toJson);
        postParams.setData(jjj);
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        Loading.show(this);
        mPresenter.delAccount(params);
    }

    private void getList() {
        // When offline, it shows a toast, stops the refresh spinner and sends no request.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(this.getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        } else {
            getData();
        }
    }

    private void getData() {
        PostParamsClod postParams = new PostParamsClod();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        // The endpoint path travels inside the parameters rather than in the call itself.
        postParams.setUrl("/branchedAccount/subAccountList");
        PostMsgBean postData = new PostMsgBean();
        postData.setPageNum(pageNum);
        // Must stay equal to the full-page size checked in updateSubAccountList, or paging stops
        // early or never stops.
        postData.setPageSize(15);
        Gson gson = new Gson();
        String tojson = gson.toJson(postData);
        String jjj = DesUtil.encode(StringUtils.getKey(), tojson);
        postParams.setData(jjj);
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getSubAccountList(params);
    }

    @Override
    public void updateSubAccountList(SubAccountBean bean) {
        List<SubAccountBean.DataBean.ListBean> list = bean.getData().getList();
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the data; later pages append to it.
        if (pageNum == 1) {
            if (alldata.size() > 0) {
                alldata.clear();
            }
        }
        // Exactly 15 items means another page may exist; 7 means this was the last. With exactly
        // 30 accounts, a third request returns 0 items and ends paging.
        if (list.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata.addAll(list);
        // Tells the adapter whether more pages may follow after the new items.
        subAccManAdapter.setType(isLodingMore, true);
    }

    @Override
    public void delAccountSuccess() {
        Toast.makeText(this,"已删除",Toast.LENGTH_SHORT).show();
        // After a delete, the list is reloaded from the first page.
        pageNum = 1;
        getList();
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_coldc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // Only the "refresh" message reloads; other events go to the base class alone.
        if ("refresh".equals(event.getMessage())) {
            pageNum = 1;
            getList();
        }
    }

    /**
     * This screen uses none of the remaining contract callbacks, so they are left empty.
     */
    @Override
    public void uploadSuccess(String url) {

    }

    @Override
    public void updateAddAccountInfoUI(String managerAccountInfoBean) {

    }

    @Override
    public void updateMenuListUi(String menuListBean) {

    }

    @Override
    public void updateAddMenuUi(String infoBeanBean) {

    }

    @Override
    public void updateDelMenuUi(String infoBeanBean) {

    }

    @Override
    public void updateAuthDeviceListUi(String deviceListBean) {

    }

    @Override
    public void updateAuthDeviceSuccess() {

    }


    @Override
    public BasePresenter initPresenter() {
        return new AccountManageClodPresenter();
    }

}
