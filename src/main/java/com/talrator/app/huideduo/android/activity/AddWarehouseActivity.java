/*
 * Two-tab storage screen, with vegetables and others first and pork second, driven by an optional
 * InventoryCopyInfoBean from the "bean" extra. A bean with a non-empty animal check URL opens on
 * the pork tab and is handed only to PorkStorageFragment. Any other bean opens on the first tab
 * and is handed only to VegetableStorageFragment. With no bean, both fragments are created without
 * one.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.InventoryCopyInfoBean;
import com.talrator.app.huideduo.android.fragment.PorkStorageFragment;
import com.talrator.app.huideduo.android.fragment.VegetableStorageFragment;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AddWarehouseActivity extends BaseActivity {

    private InventoryCopyInfoBean bean;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_manage1;
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        // This may be null when the caller passes no bean; the adapter and the start tab both
        // branch on it.
        bean = (InventoryCopyInfoBean) getIntent().getSerializableExtra("bean");
        viewPager.setAdapter(new Adapter(getSupportFragmentManager()));
        // With two pages, a limit of one keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Tabs take their labels from the adapter's getPageTitle.
        tab.setupWithViewPager(viewPager);
        // A bean whose animal check URL is "" counts as having none, so it opens tab 0, the same
        // as no bean.
        if (bean == null) {
            viewPager.setCurrentItem(0);
        } else if (bean.getAnimalCheckUrl() == null || bean.getAnimalCheckUrl().isEmpty()) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    class Adapter extends FragmentPagerAdapter {
        private final Fragment[] mFragments = new Fragment[2];

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
            // for that position, so each branch builds a new one.
            Fragment fragment = mFragments[position];
            if (fragment == null) {
                switch (position) {
                    case 0:
                        // The bean goes to at most one of the two fragments, matching the start
                        // tab chosen in initData.
                        if (bean == null) {
                            fragment = VegetableStorageFragment.newInstance();
                        } else if (bean.getAnimalCheckUrl() == null || bean.getAnimalCheckUrl().isEmpty()) {
                            fragment = VegetableStorageFragment.newInstance(bean);
                        } else {
                            fragment = VegetableStorageFragment.newInstance();
                        }

                        break;
                    case 1:
                        if (bean == null) {
                            fragment = PorkStorageFragment.newInstance();
                        } else if (bean.getAnimalCheckUrl() == null || bean.getAnimalCheckUrl().isEmpty()) {
                            fragment = PorkStorageFragment.newInstance();
                        } else {
                            fragment = PorkStorageFragment.newInstance(bean);
                        }

                        break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "蔬菜及其他";
                case 1:
                    return "大肉";
            }
            // Any position other than 0 or 1 gets an empty title.
            return "";
        }
    }
}
