/*
 * Shows a board with two segment tabs. The first tab fills a header card with quota figures and
 * lists quota records one page at a time. The second tab hides that header and lists settlement
 * records. Both tabs share one list (alldata), one adapter, and the pageNum, isLodingMore and
 * pogsion fields. Changing tabs resets all of these before fetching. Requests go through
 * mPresenter, which calls back into the update...Ui methods, and those callbacks check pogsion so
 * a reply for the tab that is no longer shown is dropped.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.BoardAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoInfoBean;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.RadiusCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the BoardContract view, but only the quota info, quota record and settlement record
 * callbacks do any work; the other callbacks are empty.
 */
public class BoardActivity extends BaseMVPActivity<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.board_content)
    LinearLayout boardContent;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    @BindView(R.id.leij_text)
    TextView leijText;
    @BindView(R.id.board_card_view)
    RadiusCardView boardCardView;
    @BindView(R.id.all_user_money)
    TextView allUserMoney;
    @BindView(R.id.all_userold_money)
    TextView allUseroldMoney;
    @BindView(R.id.all_userno_money)
    TextView allUsernoMoney;
    private BoardAdapter boardAdapter;
    private String TAG = "BoardActivity";
    /**
     * Page to request next. It starts at 1, is reset to 1 by pull-to-refresh and by tab changes,
     * and is incremented only by the scroll listener.
     */
    private int pageNum = 1;
    /**
     * These three counters are rewritten on every onScrolled call and are read only to test
     * whether the last loaded row is on screen.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    /**
     * Rows of the current tab. The adapter holds this same list, so it is changed in place and
     * never replaced.
     */
    List<BondQuoTaRecordBean.RowsBean> alldata = new ArrayList<>();
    /**
     * True only when the last page received held exactly 15 rows. It is cleared before a next-page
     * request, so further scroll events until the reply cannot ask for yet another page.
     */
    private boolean isLodingMore = false;
    /**
     * Index of the selected tab, 0 or 1. getList reads it to choose the requests, and the result
     * callbacks read it to discard replies meant for the other tab.
     */
    private int pogsion = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_board;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through BoardActivity_ViewBinding, which looks each view up
        // in the window's decor view.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // The tab listener is installed before the first tab is selected and before any request is
        // made.
        addTabLayout();
        tvName.setOnClickListener(view ->
        {
            finish();
        });

        tabLayout.setCurrentTab(0);

        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // The layout's own load-more is off; later pages are requested by the scroll listener
        // below instead.
        Fresh.setEnableLoadmore(false);

        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // Refresh restarts at page 1. The callback clears alldata only when that page
                // arrives, so the old rows stay visible until the reply comes in.
                pageNum = 1;
                //刷新
                getList(pogsion);
            }
        });
        // Starts the first load through onRefresh while pogsion is still 0.
        Fresh.startRefresh();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());

        boardAdapter = new BoardAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(boardAdapter);

        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                //当前流中屏幕中第一个条目
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                //和底部距离小于一个条目时,触发加载更多
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // Clearing the flag first makes this fire once per page; the flag becomes true
                    // again only if the reply is a full page.
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum += 1;
                        getList(pogsion);
                    }
                }
            }
        });
    }

    /**
     * When offline, shows a toast, stops the refresh spinner and sends nothing. Otherwise tab 0
     * requests both the quota info and a page of quota records, so a next-page scroll also reloads
     * the header. Tab 1 requests only settlement records, and any other value sends nothing.
     */
    private void getList(int pogsion) {
        if (!NetworkConnectionUtils.isConnected(this)) {
            showToast(this.getResources().getString(R.string.net_error_go));

            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        } else {

            switch (pogsion) {
                case 0:
                    Log.e(TAG, "00000000000000");
                    getBondQuotaInfo();
                    getBondQuotaRecordList();
                    break;
                case 1:
                    Log.e(TAG, "111111111111111");
                    getSettlementRecordsList();
                    break;
            }
        }

    }

    /**
     * 获取额度交易记录
     */
    private void getBondQuotaRecordList() {
        // uNo and dNo are set directly. pageNum and pageSize are turned into JSON, passed through
        // DesUtil.encode with StringUtils.getKey(), and stored with setData. The whole PostParams
        // is then run through AppUtils.base64Params and sent as the single "data" entry.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", "" + pageNum);
        // The page size of 15 must match the 15 tested in updateBondQuotaRecordListUi, because a
        // full page is the only sign that more pages exist.
        paramsMap.put("pageSize", "" + 15);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), getGson().toJson(paramsMap)));
        String data = AppUtils.base64Params(postParams);

        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getBondQuotaRecordList(params);
    }

    /**
     * 获取结算记录
     */
    private void getSettlementRecordsList() {
        // Builds the same envelope as getBondQuotaRecordList but sends it to
        // getSettlementRecordsList; its 15 is tied to the check in updateSettlementRecordsUi.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", "" + pageNum);
        paramsMap.put("pageSize", "" + 15);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), getGson().toJson(paramsMap)));
        String data = AppUtils.base64Params(postParams);

        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getSettlementRecordsList(params);
    }

    /**
     * 获取额度信息
     */
    private void getBondQuotaInfo() {
        // Carries only uNo and dNo; no paging data is attached, so setData is not called.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        String data = AppUtils.base64Params(postParams);

        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getBondquotaInfo(params);
    }


    @Override
    public void updateCardHeadInfoUi(String title) {

    }

    @Override
    public void updateScannedCardUi(String map) {

    }

    @Override
    public void updateCaroutStockUi(String data) {

    }

    @Override
    public void updateCardGreenPayUi(String data) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean unPaidBean) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean errorBean) {

    }

    @Override
    public void updateStockRecordUi(StockListBean stockListBean) {

    }

    @Override
    public void updateDeleteTranUi(String title) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondQuoTaRecordBean) {
        // A reply that arrives after the user switched to tab 1 is ignored, so its rows never mix
        // into the settlement list.
        if (pogsion != 0) {
            return;
        }
        List<BondQuoTaRecordBean.RowsBean> data = bondQuoTaRecordBean.getRows();

        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the list and later pages are appended.
        if (pageNum == 1 && alldata.size() > 0) {
            alldata.clear();
        }
        // Example: a reply of 15 rows sets the flag so the next scroll fetches more; a reply of 9
        // rows clears it, so reaching the end requests nothing further.
        if (data.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata.addAll(data);
        // Gives the adapter the more-pages flag after alldata has been updated.
        boardAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean bondQuoTaRecordBean) {
        // Works the same way as updateBondQuotaRecordListUi, but for tab 1; the settlement reply
        // is parsed into the same BondQuoTaRecordBean type.
        if (pogsion != 1) {
            return;
        }
        List<BondQuoTaRecordBean.RowsBean> data = bondQuoTaRecordBean.getRows();

        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (pageNum == 1 && alldata.size() > 0) {
            alldata.clear();
        }
        // The 15 here matches the pageSize sent by getSettlementRecordsList.
        if (data.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata.addAll(data);
        boardAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateBondquotaInfoUi(String data) {
        // The reply arrives encoded; DesUtil.decode yields JSON, which Gson maps to
        // BondQuoInfoBean. This callback does not check pogsion, so it writes the header views
        // even when they are hidden.
        String json = DesUtil.decode(data);
        Log.e(TAG, json);
        BondQuoInfoBean bondQuoInfoBean = new Gson().fromJson(json, BondQuoInfoBean.class);
        allMoney.setText(bondQuoInfoBean.getBond());
        // Example: a coefficient of 1.5 is shown as "(x1.5)"; the three amounts below are shown
        // with a leading ¥.
        leijText.setText("(x" + bondQuoInfoBean.getCoefficient() + ")");
        allUserMoney.setText("¥" + bondQuoInfoBean.getAvailableAmount());
        allUseroldMoney.setText("¥" + bondQuoInfoBean.getAmountUsed());
        allUsernoMoney.setText("¥" + bondQuoInfoBean.getAmountToBeUsed());
    }

    /**
     * Sets two tab labels. Selecting a tab shows or hides the header, sets pogsion, resets pageNum
     * and isLodingMore, and clears alldata before calling getList. pogsion must be set first,
     * because getList and the callbacks both read it.
     */
    private void addTabLayout() {
        String[] tabsItems = {"预付款", "结算记录"};
        tabLayout.setTabData(tabsItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        boardContent.setVisibility(View.VISIBLE);
                        pogsion = 0;
                        pageNum = 1;
                        isLodingMore = false;
                        alldata.clear();
                        getList(pogsion);

                        break;
                    case 1:
                        boardContent.setVisibility(View.GONE);
                        pogsion = 1;

                        pageNum = 1;
                        isLodingMore = false;
                        alldata.clear();
                        getList(pogsion);

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }
}
