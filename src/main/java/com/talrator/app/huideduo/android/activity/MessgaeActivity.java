/*
 * Lists push messages page by page with pull-to-refresh. A refresh sets pageNum to 1 and calls
 * getList, which checks connectivity and then has getData build an encoded request for the
 * presenter. updatePushMsgListUi receives each page, replaces or extends alldata3 and informs the
 * adapter. Scrolling to the end asks for the next page only while isLodingMore is set, which
 * happens when the last page came back full. pageNum, alldata3 and isLodingMore are the state
 * these steps share.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;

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
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessgaeActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * Built over alldata3 itself, so that list is changed in place and never reassigned.
     */
    private MessageAdapter recommendGoodsAdapter;
    /**
     * One-based page index sent as pageNum. A refresh sets it to 1 and the scroll listener
     * increments it.
     */
    private int pageNum = 1;
    private List<PushMessageBean.RowsBean> alldata3 = new ArrayList<>();
    /**
     * True when the last page held exactly 15 rows, meaning another page may exist. The scroll
     * listener clears it before asking for the next page, so only one request goes out per page.
     */
    private boolean isLodingMore = false;
    /**
     * Scratch values overwritten on every scroll event; nothing is carried between events.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;


    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_declare_log;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        // The refresh layout's own load-more is off, because paging comes from the scroll listener
        // below.
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull always restarts from the first page, and updatePushMsgListUi then clears
                // the old rows because pageNum is 1.
                pageNum = 1;
                getList();
            }
        });
        CustomDecoration customDecoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL);
        customDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(customDecoration);
        // Starts the initial pull-to-refresh, which goes through the listener above to load page
        // 1.
        Fresh.startRefresh();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        recommendGoodsAdapter = new MessageAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires once the last item is on screen. With 15 items, 5 visible and the first
                // visible at position 10, 5 + 10 >= 15 holds, so page 2 is requested if
                // isLodingMore is set.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        // block further page requests until this page arrives
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });
    }

    /**
     * Without a connection it shows the network error toast and stops the refresh spinner, leaving
     * the list unchanged. Otherwise it fetches the current pageNum.
     */
    private void getList() {
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (null != Fresh) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    /**
     * Builds the body in layers. The page number and page size go into JSON, which passes through
     * DesUtil.encode with the key from StringUtils.getKey(). The result goes into PostParams with
     * the uNo and dNo values, AppUtils.base64Params turns the whole into one string, and that
     * string is sent as the single "data" field.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", "" + pageNum);
        // Must stay equal to the 15 that updatePushMsgListUi compares against; changing one
        // without the other breaks the more-pages test.
        map.put("pageSize", "15");
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String postdata = AppUtils.base64Params(params);
        Map<String, String> map2 = new ArrayMap<>();
        map2.put("data", postdata);
        mPresenter.getPushMsgList(map2);
    }

    /**
     * Handles each page response. It stops the refresh spinner, drops the existing rows when this
     * is page 1, decides from the page size whether more pages may exist, appends the rows and
     * passes that flag to the adapter.
     */
    @Override
    public void updatePushMsgListUi(PushMessageBean pushMessageBean) {
        List<PushMessageBean.RowsBean> list = pushMessageBean.rows;
        if (null != Fresh) {
            Fresh.finishRefreshing();
        }
        if (pageNum == 1) {
            if (alldata3.size() > 0)
                alldata3.clear();
        }
        // A full page means another may follow: 15 rows set the flag and 9 rows clear it, so
        // scrolling stops requesting. A total that is an exact multiple of 15 costs one more
        // request, which returns fewer than 15 rows.
        if (list.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(list);
        // The only adapter call after the data changes, made with the new rows already appended.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    /**
     * Contract callbacks unrelated to the list are left empty here.
     */
    @Override
    public void customerMessageDetail(String bean) {

    }

    @Override
    public void changeReadState(String bean) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean pushMessageDetailsBean) {

    }

    @Override
    public void updateCollMsgUi(String bean) {

    }

    @Override
    public void updateSystemMsgUi(String bean) {

    }
    /**
     * Public way to rerun the first-page refresh, with the same effect as a pull.
     */
    public void updataList(){
        Fresh.startRefresh();
    }

    @Override
    public void updateMsgDetailUi(String mYrefile) {

    }

    @Override
    public void submitmsgSuccess(String mYrefile) {

    }

    @Override
    public void changemsgmodelSuccess(String mYrefile) {

    }

    @Override
    public void querymsgmodelSuccess(String mYrefile) {

    }

    @Override
    public void uploadSuccess(String mYrefile) {

    }

    @Override
    public void updataUserCustomerData(String mYrefile) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updataGroupCustomerData(String mYrefile) {

    }

    @Override
    public void updataDraftDataData(String mYrefile) {

    }
}
