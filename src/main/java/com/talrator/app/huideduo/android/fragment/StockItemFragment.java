/*
 * Shows one stock item's totals and a paged list of its records. newInstance stores a
 * StockBean.ArrayBean in the arguments, and initUI reads it back to fill three text views and to
 * set up pull-to-refresh. Each refresh resets pageNum to 1 and calls getList, which checks the
 * network and has getData post an encoded request to the presenter's getStockRecord. The reply
 * comes back through updateStockRecordUi, which replaces or extends alldata, the list the adapter
 * was built on. Reaching the end of the list while isLodingMore is set asks for the next page. All
 * other view callbacks are empty.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.StockItemAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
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

/**
 * Of the board view callbacks, only updateStockRecordUi does any work here.
 */
public class StockItemFragment extends BaseMVPFragment<BoardContract.IBoardPresenter,BoardContract.IBoardModel> implements BoardContract.IBoardView {




    /**
     * Set once in initUI from the argument bean's sum_total, out_weight and sum_surplus. After
     * unbind these fields are null.
     */
    @BindView(R.id.stock_item_rc)
    TextView stockItemRc;
    @BindView(R.id.stock_item_cc)
    TextView stockItemCc;
    @BindView(R.id.stock_item_sy)
    TextView stockItemSy;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;

    //以下是分页必须的参数
    private int pageNum = 1;//标记页码
    /**
     * Set by updateStockRecordUi: true when the last page came back full (15 rows), which is
     * taken to mean another page may exist. Cleared while a load-more request is pending.
     */
    private boolean isLodingMore = false; //判断能否加载更多
    /**
     * Passed to StockItemAdapter when it is built. updateStockRecordUi clears it on page 1 and
     * appends each page's rows to it.
     */
    private List<StockListBean.RowsBean> alldata = new ArrayList<>();
    private StockItemAdapter stockItemAdapter;
    /**
     * Snapshot taken from the layout manager on every onScrolled call and read only there.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;


    /**
     * The bean goes under the key "stockBean". initUI casts it back and uses it without a null
     * check, so the fragment must be created with this argument.
     */
    public static StockItemFragment newInstance(StockBean.ArrayBean stockBean) {

        Bundle args = new Bundle();
        args.putSerializable("stockBean",stockBean);
        StockItemFragment fragment = new StockItemFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        StockBean.ArrayBean stockBean = (StockBean.ArrayBean) getArguments().getSerializable("stockBean");


        stockItemRc.setText(stockBean.getSum_total());
        stockItemCc.setText(stockBean.getOut_weight());
        stockItemSy.setText(stockBean.getSum_surplus());

        // Only pull-to-refresh is turned on in the layout. Its own load-more is off, and paging is
        // done by the scroll listener below.
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes updateStockRecordUi clear alldata before the reply's rows are
                // added.
                pageNum = 1;
                getList(stockBean.getCategory_id(),stockBean.getSubject_id());
            }
        });


        CustomDecoration itemDecoration = new CustomDecoration(getActivity(), 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));


        rcy.addItemDecoration(itemDecoration);

        // Starts the first load through the refresh listener set above.
        Fresh.startRefresh();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        stockItemAdapter = new StockItemAdapter(getActivity(), alldata,false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(stockItemAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // True once the last item is on screen, e.g. 5 visible from position 10 with 15
                // items. The flag is cleared before asking, so only one page is requested until
                // a response arrives.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore){
                        isLodingMore = false;
                        // The page is advanced before the request so that getData sends the next
                        // one, for example 1 to 2.
                        pageNum = pageNum + 1;
                        getList(stockBean.getCategory_id(),stockBean.getSubject_id());
                    }

                }
            }
        });



    }

    /**
     * With no connection, a toast is shown and the spinner stops, but no request is made and no
     * reply callback follows. The Fresh null check covers a call made after the views were
     * unbound.
     */
    private void getList(String category_id, String subject_id) {
        if (!NetworkConnectionUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh!=null)
            Fresh.finishRefreshing();
        }else {
            getData(category_id,subject_id);
        }

    }

    /**
     * The category, subject, current pageNum and a page size of 15 go into a JSON map serialized
     * with Gson. DesUtil.encode then encodes it with StringUtils.getKey(). The result becomes the
     * data of PostParams next to uNo and dNo. AppUtils.base64Params turns the whole PostParams
     * into the single form field "data".
     */
    private void getData(String category_id, String subject_id) {
        PostParams p = new PostParams();
        p.setuNo(StringUtils.getuNo());
        p.setdNo(StringUtils.getdNo());
        Map<String, String> jsonMap = new ArrayMap<>();
        jsonMap.put("category_id",category_id);
        jsonMap.put("subject_id",subject_id);
        jsonMap.put("pageNum",""+pageNum);
        // This 15 must match the full-page test in updateStockRecordUi, or paging stops early or
        // never stops.
        jsonMap.put("pageSize",15+"");
        String json = new Gson().toJson(jsonMap);
        String key = StringUtils.getKey();
        p.setData(DesUtil.encode(key, json));
        String hhh = AppUtils.base64Params(p);
        Map<String, String> formData = new ArrayMap<>();
        formData.put("data", hhh);
        mPresenter.getStockRecord(formData);
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    /**
     * Page 1 replaces the list and later pages append to it. A page of exactly 15 rows sets
     * isLodingMore, so 15 rows on page 2 allow page 3, while 7 rows end paging. The refresh
     * spinner is stopped first, whatever the page.
     */
    @Override
    public void updateStockRecordUi(StockListBean result) {
        List<StockListBean.RowsBean> rows = result.getRows();
        if (Fresh!=null)
            Fresh.finishRefreshing();

        if (pageNum==1){
            if (alldata.size()>0){
                alldata.clear();
            }
        }
        if (rows.size()==15){
            isLodingMore = true;
        }else {
            isLodingMore=false;
        }

        alldata.addAll(rows);
        // Gives the adapter the new load-more state after the rows are already in alldata.
        stockItemAdapter.setType(isLodingMore,true);

    }

    /**
     * Not used by this screen, like the remaining empty callbacks below.
     */
    @Override
    public void updateCardHeadInfoUi(String object) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean result) {

    }

    @Override
    public void updateScannedCardUi(String object) {

    }

    @Override
    public void updateBondquotaInfoUi(String object) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean result) {

    }

    @Override
    public void updateCardGreenPayUi(String object) {

    }

    @Override
    public void updateCaroutStockUi(String object) {

    }

    @Override
    public void updateDeleteTranUi(String object) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean result) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean result) {

    }
}
