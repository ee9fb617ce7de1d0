/*
 * Shows a paged list of credit records. initData sets up a pull-to-refresh header, a RecyclerView
 * whose CreditAdapter wraps alldata, and a scroll listener, then starts a refresh. Each refresh
 * sets pageNum back to 1 and calls getList, which checks connectivity before getData builds an
 * encoded page request and hands it to the EbillPresenter. The answer arrives in
 * updateCreditListUi, which stops the spinner, decodes and parses the JSON, and clears alldata
 * when page 1 comes back over existing rows. The other view callbacks have no body.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.talrator.app.huideduo.android.ada.CreditAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CreditBean;
import com.talrator.app.huideduo.android.contract.EbillContract;
import com.talrator.app.huideduo.android.presenter.EbillPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreditActivity extends BaseMVPActivity<EbillContract.IEbillPresenter, EbillContract.IEbillModel>
        implements EbillContract.IEbillView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    private CreditAdapter creditAdapter;
    /**
     * One-based page number. A refresh sets it to 1 and the scroll listener raises it, and getData
     * sends it as a string.
     */
    private int pageNum = 1;
    /**
     * Gates scroll-driven paging: the scroll listener asks for the next page only while this is
     * true.
     */
    private boolean isLodingMore = false;
    /**
     * The same list instance is passed to CreditAdapter, so it is cleared in place rather than
     * replaced to keep the adapter pointing at it.
     */
    List<CreditBean> alldata = new ArrayList<>();
    /**
     * Holds the layout figures from the latest scroll event.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    private final String TAG = "CreditActivity";

    @Override
    public BasePresenter initPresenter() {
        return new EbillPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views, so they are non-null from here
        // until unbind.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initData() {
        super.initData();
        ToolbarHelper.init(this, "赊账消息", R.mipmap.icon_back, v -> {
            finish();
        });


        SinaRefreshView view = new SinaRefreshView(this);
        // The header view must be set before startRefresh so the pull animation has something to
        // draw.
        Fresh.setHeaderView(view);
        Fresh.setOverScrollRefreshShow(false);
        // Built-in load-more is off, so further pages come only from the scroll listener below.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset to the first page so updateCreditListUi treats the answer as a fresh list.
                pageNum = 1;
                getList();

            }
        });
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        creditAdapter = new CreditAdapter(CreditActivity.this, alldata);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(creditAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // The list has reached its end when the visible rows reach the total count. For
                // example, with 15 items, the first visible at position 8 and 7 visible, 8 + 7 =
                // 15 >= 15.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        // The page number rises before getList, so getData sends the next page.
                        pageNum++;
                        getList();
                    }

                }
            }
        });
        creditAdapter.setOnItemClickListeners(new CreditAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(int position) {
                Log.e(TAG, "position:" + position);


            }
        });
        //下拉刷新
        Fresh.startRefresh();


    }

    /**
     * When offline, the method shows a toast and ends the refresh so the spinner does not stay up,
     * and no request is sent.
     */
    private void getList() {
        if (!NetworkConnectionUtils.isConnected(this)) {
            showToast(getResources().getString(R.string.net_error_go));
            // Fresh is nulled by the binding's unbind, so it may be null here.
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }

            return;
        } else {
            getData();
        }
    }

    /**
     * Wraps pageNum and pageSize in a map, serialises it to JSON and DES-encodes it with
     * StringUtils.getKey(). It then sets the result as data beside uNo and dNo, base64-wraps the
     * whole PostParams, and sends it under the single key "data".
     */
    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> pmap = new ArrayMap<>();
        pmap.put("pageNum", "" + pageNum);
        // Fixed page size. For pageNum 2 the JSON holds pageNum "2" and pageSize "15".
        pmap.put("pageSize", "15");
        String sub = DesUtil.encode(StringUtils.getKey(), getGson().toJson(pmap));
        postParams.setData(sub);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getCreditList(map);
    }

    @Override
    protected void getLoadView(LoadDataView load) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void updateEbillInfoSuccess() {

    }


    @Override
    public void updateEbillOrderListUi(String json) {

    }

    @Override
    public void updateCreditInfoUi(String json) {

    }

    @Override
    public void updateCreditListUi(String json) {
        if (Fresh != null) {
            // Ends the refresh before parsing, so the spinner stops even if decoding fails.
            Fresh.finishRefreshing();
        }
        // The response body arrives encoded and must be decoded before Gson can read it.
        String decode = DesUtil.decode(json);
        Log.e("json", decode);
        CreditBean creditBean = new Gson().fromJson(decode, CreditBean.class);
        // An answer for page 1 drops earlier rows, so a refresh replaces the list instead of
        // extending it.
        if (pageNum == 1 && alldata.size() > 0) {
            alldata.clear();
        }


    }


}
