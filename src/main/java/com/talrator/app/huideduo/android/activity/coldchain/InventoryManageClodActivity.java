/*
 * Shows stock categories as tabs of a ViewPager, one InventoryManageClodFragment per category, and
 * shows an empty-state panel when there are none. initData wires the toolbar and the "more"
 * button, then requests the category list through the presenter. updateCategoryListUi refills the
 * shared list and calls setdata to rebuild the tabs. The same list is passed to the all-type
 * dialog, which calls selectorType to switch pages. An "addStock" MessageEvent closes the screen.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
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
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.fragment.InventoryClodAllTypeFragment;
import com.talrator.app.huideduo.android.fragment.InventoryManageClodFragment;
import com.talrator.app.huideduo.android.presenter.InventoryClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InventoryManageClodActivity extends BaseMVPActivity<InventoryClodContract.IInventoryClodPresenter, InventoryClodContract.IInventoryClodModel> implements InventoryClodContract.IInventoryClodView, InventoryClodContract.InventoryTypeSelectorInterface {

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
    private InventoryManageClodFragment fragmenta;

       @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_manage_clod;
    }

    @Override
    protected void initData() {
        super.initData();
        tvEmpty.setText("暂时没有上传库存");
        ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // Opens the add screen and finishes this one, so going back from that screen does not
        // return here.
        tmToolBar.getBtnRight().setOnClickListener(view -> {
            startActivity(new Intent(this, AddWHClodcActivity.class));
            finish();
        });
        tvMore.setOnClickListener(view -> {
            // The dialog gets the list as it is at click time, plus the current page index. Before
            // the category response arrives the list is still empty.
            InventoryClodAllTypeFragment inventoryAllTypeFragment = InventoryClodAllTypeFragment.newInstance(list, viewPager.getCurrentItem());
            inventoryAllTypeFragment.setAnInterface(this);
            inventoryAllTypeFragment.show(getSupportFragmentManager(), "dialog");
        });
        getCategoryList();
    }

    /**
     * 获取入库种类列表
     */
    private void getCategoryList() {
        // The device number, user number and endpoint path are packed into one params object,
        // base64-encoded, and sent as the single "data" form field.
        PostParamsClod params = new PostParamsClod();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        params.setUrl("/repertory/categoryList");
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        // The result comes back through updateCategoryListUi, which this class implements for the
        // category-list view callback.
        mPresenter.getCategoryList(map);
    }

    /**
     * Shared by setdata and the "more" dialog, so a category's position here is also its tab index
     * and page index.
     */
    private List<CategoryListBean.DataBean> list = new ArrayList<>();

    /**
     * 获取入库种类列表结果
     */
    @Override
    public void updateCategoryListUi(CategoryListBean bean) {
        // Clearing first means a repeated callback replaces the categories instead of appending
        // duplicates.
        list.clear();
        List<CategoryListBean.DataBean> data = bean.getData();
        // An empty response only swaps in the empty-state image and text here; the check below
        // sets the visibility in both cases.
        if (data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_stock);
            tvEmpty.setText("还没有上传库存哦");
        }
        list.addAll(data);
        // The empty panel and the "more" button are shown in opposite cases, keyed on whether any
        // category arrived.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
        }
        // This runs even when the list is empty, giving zero tabs and zero pages.
        setdata();
    }

    private void setdata() {
        // Tab titles and fragments are built from the same getCategory value at the same index.
        // For example, three categories give tabs 0 to 2, each paired with the fragment at the
        // same index. After the loop, fragmenta holds only the last fragment created.
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tabs.add(list.get(i).getCategory());
            fragments.add(fragmenta = InventoryManageClodFragment.newInstance(list.get(i).getCategory()));
        }

        String[] strings = tabs.toArray(new String[tabs.size()]);
        // An exception from setViewPager is printed and otherwise ignored, so the screen stays up
        // with whatever tabs the layout holds.
        try {
            tab.setViewPager(viewPager, strings, this, fragments);
        } catch (Exception ews) {
            ews.printStackTrace();
        }
    }


    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // The "addStock" message closes this screen. The base class handles the event first.
        if ("addStock".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Returning null means this screen supplies no layout for the base class's load view.
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryClodPresenter();
    }

    @Override
    public void updateSubCategoryListUi(InventoryManageClodBean bean) {

    }

    @Override
    public void updateBatchListUi(BatchListBean bean) {

    }

    @Override
    public void updateBatchDetailsUi(String msg) {

    }

    @Override
    public void updateSpecsListUi(String msg) {

    }

    @Override
    public void updateSaveGoodsUi(String msg) {

    }

    @Override
    public void updateDelSpecsUi(String msg) {

    }

    @Override
    public void updateAddSpecsUi(String msg) {

    }

    @Override
    public void selectorType(int i) {
        // The index from the dialog is a position in list, which matches the ViewPager page order.
        viewPager.setCurrentItem(i);
    }
}
