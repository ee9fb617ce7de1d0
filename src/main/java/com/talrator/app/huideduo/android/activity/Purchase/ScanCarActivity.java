/*
 * Builds the vehicle-card exit screen with one tab per stock category. initData reads the scanned
 * card from the intent and requests the category list. updateCardHeadInfoUi decodes that list and
 * creates one ScancarItemFragment per category, each given the same card, then binds them to the
 * tab strip. Only the category callback of the shared board view does any work here; the other
 * callbacks are left empty.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.ScannedCardBean;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.fragment.ScancarItemFragment;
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
 * DESC: 车辆卡出场，每个库存品类一页（ScancarItemFragment），出场成功后页面关闭
 */
public class ScanCarActivity extends BaseMVPActivity<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    private TMBlueToolbar tmToolBar;
    private SlidingTabLayout tab;
    private ViewPager viewPager;
    private LinearLayout llEmpty;
    /**
     * The scanned card from the "card_bean" extra. Every category fragment receives this same
     * object.
     */
    private ScannedCardBean cardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scancar;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar = findViewById(R.id.tmToolBar);
        tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.view_pager);
        llEmpty = findViewById(R.id.ll_empty);
        // Cast from the serializable extra; it is null when the extra is missing.
        cardBean = (ScannedCardBean) getIntent().getSerializableExtra("card_bean");
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        getCateList();
    }

    /*库存品类*/
    private void getCateList() {
        // The request body holds only the device and user numbers. It is base64-encoded and sent
        // under the key "data".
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
        // Decoded with the key from StringUtils before parsing.
        String s = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", "库存：" + s);
        List<StockBean.ArrayBean> list = new Gson().fromJson(s, StockBean.class).getArray();
        // With no categories, only the empty view is shown and no tabs are built.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llEmpty.setVisibility(View.GONE);
        ArrayList<Fragment> fgmlist = new ArrayList<>();
        String[] mTitles = new String[list.size()];
        // Titles and fragments are filled at the same index, so tab i labels the fragment for
        // category i. For example, three categories give three tabs in server order.
        for (int i = 0; i < list.size(); i++) {
            mTitles[i] = list.get(i).getCategory();
            fgmlist.add(ScancarItemFragment.newInstance(list.get(i), cardBean));
        }
        // Hands the titles and fragments to the tab layout, which sets up the pager pages.
        tab.setViewPager(viewPager, mTitles, this, fgmlist);
    }

    /**
     * The remaining board view callbacks do no work on this screen.
     */
    @Override
    public void updateExceptionOrderUi(ErrorBean errorBean) {

    }

    @Override
    public void updateScannedCardUi(String data) {

    }

    @Override
    public void updateStockRecordUi(StockListBean stockRecordList) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean settlementRecordsList) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateBondquotaInfoUi(String data) {

    }

    @Override
    public void updateCardGreenPayUi(String data) {

    }

    @Override
    public void updateCaroutStockUi(String data) {

    }

    @Override
    public void updateDeleteTranUi(String data) {

    }
}
