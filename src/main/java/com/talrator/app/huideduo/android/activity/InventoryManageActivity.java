/*
 * Stock screen that builds one tab for each category the server returns. initData sets up the
 * toolbar and the empty-state views, then getCateList asks the presenter for categories.
 * updateCateListUi decodes the reply, fills list and builds the tabs in setdata, and only after
 * that calls getstatus; that reply, in querySwitchStatus, sets the right toolbar button and the
 * static status. The more button opens InventoryAllTypeFragment over the same list, and the chosen
 * position comes back through selectorType.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.InventoryCateBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.fragment.InventoryAllTypeFragment;
import com.talrator.app.huideduo.android.fragment.InventoryManageFragment;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 库存管理
 */
public class InventoryManageActivity extends BaseMVPActivity<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel> implements InventoryContract.IInventoryView, InventoryContract.InventoryTypeSelectorInterface {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    /**
     * Categories in tab order; the all-types dialog receives this list, so its positions match the
     * pager's pages.
     */
    private List<InventoryCateBean> list = new ArrayList<>();
    /**
     * Overwritten for each category in setdata, so it ends up holding the last tab's fragment.
     */
    private InventoryManageFragment fragmenta;
    /**
     * Static, so the latest switch status outlives this instance and other classes can read it
     * without a reference to the screen; it is null until the first reply.
     */
    public static String status;
    @Override
    public BasePresenter initPresenter() {
        return new InventoryPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        tvEmpty.setText("暂时没有上传库存");
        ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
        tmToolBar.setBackgroundResource(R.mipmap.title_bg);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // The right button opens AddWarehouseActivity; its visibility is set from the switch
        // status in querySwitchStatus.
        tmToolBar.getBtnRight().setOnClickListener(v -> startActivity(new Intent(this, AddWarehouseActivity.class)));
        tvMore.setOnClickListener(view -> {
            // Passes the current page to the dialog, which calls selectorType back with the chosen
            // index.
            InventoryAllTypeFragment instance = InventoryAllTypeFragment.newInstance(list, viewPager.getCurrentItem());
            instance.setAnInterface(this);
            instance.show(getSupportFragmentManager(), "dialog");
        });
        getCateList();
    }

    private void getCateList() {
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getCateList(map);

    }

    @Override
    public void updateCateListUi(String result) {
        // Cleared first, so a repeated reply replaces the categories rather than duplicating the
        // tabs.
        list.clear();
        // The reply is decoded with DesUtil under StringUtils.getKey() before being parsed as a
        // JSON array of InventoryCateBean.
        String s = DesUtil.decode(StringUtils.getKey(), result);
        Log.e("json", "库存管理：" + s);
        List<InventoryCateBean> list1 = new Gson().fromJson(s, new TypeToken<List<InventoryCateBean>>() {
        }.getType());
        if (list1.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
            tvEmpty.setText("还没有上传库存哦");
        }
        list.addAll(list1);
        // With no categories the empty layout covers the content and the more button is hidden,
        // since the dialog would have nothing to list.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
        }
        setdata();
        // Status is requested only from here, so if the category reply never arrives, no status
        // request is sent either.
        getstatus();
    }

    private void getstatus() {
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.querySwitchStatus(map);

    }

    private void setdata() {
        //fragment数据
        ArrayList<Fragment> mFragments = new ArrayList<>();
        //标题
        List<String> stringList = new ArrayList<>();
        // Titles and fragments are added at the same index, so tab i shows the fragment for
        // category i.
        for (int i = 0; i < list.size(); i++) {
            stringList.add(list.get(i).getCategory());
            fragmenta = InventoryManageFragment.newInstance(list.get(i).getCategory());
            mFragments.add(fragmenta);
        }
        String[] mTH = (String[]) stringList.toArray(new String[stringList.size()]);
        try {
            // An exception here is caught and printed, leaving the tabs unset instead of closing
            // the screen.
            tab.setViewPager(viewPager, mTH, InventoryManageActivity.this, mFragments);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getInventoryExcee(String result) {

    }

    @Override
    public void getInventoryPendingStorage(String result) {

    }

    @Override
    public void updateInventorySaleNote(String result) {

    }

    @Override
    public void updateInVentoryInfoUi(String result) {

    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // The screen closes on any event whose message is "addStock".
        if ("addStock".equals(event.getMessage())) finish();
    }

    @Override
    public void updateInventoryManageListUi(String result) {

    }

    @Override

    public void updateInventotyList(String result) {

    }

    @Override
    public void saveOrderToBeWarehoused(String result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_manage;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void saveInventorySuccess() {

    }


    @Override
    public void updateCopyInfo(String result) {

    }

    @Override
    public void querySwitchStatus(String result) {
        // Only "0" or "1" make the right button visible; empty or other values leave it as it was,
        // but the value is still stored in status.
        if (!StringUtils.isEmpty(result)) {
            if (result.equals("0")) {
                tmToolBar.getBtnRight().setVisibility(View.VISIBLE);
            } else if (result.equals("1")) {
                tmToolBar.getBtnRight().setVisibility(View.VISIBLE);
            }
        }
        status = result;
    }

    @Override
    public void updateStockInfo(String result) {

    }



    @Override
    public void selectorType(int type) {
        // type is the index chosen in the dialog, and it matches a pager page because both come
        // from list.
        viewPager.setCurrentItem(type);
    }


}
