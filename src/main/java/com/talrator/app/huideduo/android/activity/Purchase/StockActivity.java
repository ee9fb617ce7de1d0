/*
 * Shows stock grouped by category, one swipeable tab per category, with an empty-state panel when
 * there is nothing to show. initData sets up the views and asks the presenter for the category
 * list. The string handed to updateCardHeadInfoUi is decoded, parsed into a StockBean and appended
 * to list, and setdata builds one StockItemFragment per entry and binds them to tab and viewPager.
 * The more button opens a StockAllTypeFragment over the same list, which moves the pager through
 * selectorType.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.fragment.StockAllTypeFragment;
import com.talrator.app.huideduo.android.fragment.StockItemFragment;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements StockRecordTypeSelectorInterface so the category dialog opened from tvMore can report
 * a chosen index back to selectorType.
 */
public class StockActivity extends BaseMVPActivity<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView, BoardContract.StockRecordTypeSelectorInterface{
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    /**
     * Holds only the fragment created last in setdata, because each loop pass overwrites it.
     */
    private StockItemFragment stockItemFragment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Categories received so far, shared by the tabs and the category dialog; tab index i always
     * corresponds to entry i.
     */
    private List<StockBean.ArrayBean> list=new ArrayList();

    @Override
    protected void initData() {
        super.initData();
        // Default empty-state text and image, set before any response arrives.
        tvEmpty.setText("暂时没有库存");
        ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        tmToolBar.getBtnLeft().setOnClickListener(view->finish());
        tvMore.setOnClickListener(view->{
            // Passes the live list and the pager's current index; setAnInterface(this) routes the
            // dialog's choice back into selectorType.
            StockAllTypeFragment stockAllTypeFragment = StockAllTypeFragment.newInstance(list,viewPager.getCurrentItem());
            stockAllTypeFragment.setAnInterface(this);
            stockAllTypeFragment.show(getSupportFragmentManager(),"dialog");
        });

        // The request is sent only after all listeners are wired.
        getCateList();
    }

    /**
     * Sends just the device and user numbers with no data payload, base64-wrapped by AppUtils
     * under the single form key "data".
     */
    private void getCateList(){
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getCardHeadInfo(params);
    }

    @Override
    public void updateCardHeadInfoUi(String json) {
        // The incoming string is decoded with the shared key before it can be parsed as JSON.
        String jjj= DesUtil.decode(StringUtils.getKey(),json);
        Log.e("json","库存："+jjj);
        Gson gson = new Gson();
        StockBean stockBean = gson.fromJson(jjj, StockBean.class);
        // An empty response replaces the default empty text with a different message; visibility
        // is decided again below.
        if(stockBean.getArray().size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
            tvEmpty.setText("还没有上传库存哦");
        }
        // Appends without clearing, so the tabs reflect every entry received since the activity
        // was created.
        list.addAll(stockBean.getArray());
        // Visibility follows the accumulated list rather than this response alone; the more button
        // is hidden when there is nothing to pick.
        if(list.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
        }
        setdata();
    }

    /**
     * Builds titles and fragments in the same loop so that title i and page i describe the same
     * entry; for example, entries A and B give titles {"A","B"} and two fragments in that order.
     */
    private void setdata(){
        ArrayList<Fragment> fgmlist = new ArrayList<>();
        String[] mTitles;
        List<String> mlist = new ArrayList<>();
        for (int i=0;i<list.size();i++) {
            mlist.add(list.get(i).getCategory());
            stockItemFragment = StockItemFragment.newInstance(list.get(i));
            fgmlist.add(stockItemFragment);
        }
        mTitles = mlist.toArray(new String[mlist.size()]);
        // A failure while binding is only printed, which leaves the tabs unbound but the screen
        // running.
        try
        {
            tab.setViewPager(viewPager, mTitles,this, fgmlist);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * This screen uses none of the remaining IBoardView callbacks, so they are left empty.
     */
    @Override
    public void updateDeleteTranUi(String json) {

    }

    @Override
    public void updateStockRecordUi(StockListBean stockListBean) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean stockListBean) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateBondquotaInfoUi(String json) {

    }

    @Override
    public void updateCardGreenPayUi(String s) {

    }

    @Override
    public void updateCaroutStockUi(String s) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean errorBean) {

    }

    @Override
    public void updateScannedCardUi(String s) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondQuoTaRecordBean) {

    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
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
    public void selectorType(int position) {
        // The dialog's position maps straight to a pager page because setdata builds pages in list
        // order.
        viewPager.setCurrentItem(position);
    }
}
