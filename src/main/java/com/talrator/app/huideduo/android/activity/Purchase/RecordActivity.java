/*
 * Purchase record screen with three tabs, unpaid, unsettled and settled, each backed by a fragment
 * in flContent that is added on first use and then switched by hide and show. Tab selection drives
 * setitem, and mCurrentFragment records which fragment is visible. When a screen started with
 * request code 100 returns 999, 998 or 997, the matching fragment's list is refreshed.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.fragment.SettlFragment;
import com.talrator.app.huideduo.android.fragment.UnpaidFeagment;
import com.talrator.app.huideduo.android.fragment.UnsetFragment;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseMVPActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    @Override
    protected void initData() {
        super.initData();
        // Tabs are built before the toolbar is wired; the title text is recoloured to black.
        addTabLayout();
        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
    }

    private int index;

    /*添加tablayout*/
    private void addTabLayout() {
        Fragment restored;
        // Clears every fragment a recreation left in flContent. commitNow is required because the
        // loop looks up flContent again each pass, and an asynchronous commit would keep returning
        // the same fragment.
        while ((restored = getSupportFragmentManager().findFragmentById(R.id.flContent)) != null) {
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        List<Fragment> list = new ArrayList<>();
        unpaidFeagment = new UnpaidFeagment();
        unsetFragment = new UnsetFragment();
        settlFragment = new SettlFragment();
        list.add(unpaidFeagment);
        list.add(unsetFragment);
        list.add(settlFragment);
        // Tab order must match the setitem cases: 0 unpaid, 1 unsettled, 2 settled.
        String[] tabifs = {"未支付",
                "未结算",
                "已结算"};
        for (String tabif : tabifs) {
            tabLayout.addTab(tabLayout.newTab().setText(tabif));
        }
        // Tab 0 is selected before the listener exists, so setitem(0) is called directly to show
        // the first fragment.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        setitem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab selection switches the fragment shown in flContent to that tab.
                index = tab.getPosition();
                setitem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private UnpaidFeagment unpaidFeagment;
    private UnsetFragment unsetFragment;
    private SettlFragment settlFragment;

    /*点击事件*/
    private Fragment mCurrentFragment;

    /**
     * Positions outside 0..2 do nothing. Each case creates its fragment if it is still null, adds
     * it once, then shows it.
     */
    private void setitem(int posi) {
        switch (posi) {
            case 0:
                if (unpaidFeagment == null) {
                    unpaidFeagment = new UnpaidFeagment();
                }
                addFragment(unpaidFeagment);
                showFragment(unpaidFeagment);
                break;
            case 1:
                if (unsetFragment == null) {
                    unsetFragment = new UnsetFragment();
                }
                addFragment(unsetFragment);
                showFragment(unsetFragment);
                break;
            case 2:
                if (settlFragment == null) {
                    settlFragment = new SettlFragment();
                }
                addFragment(settlFragment);
                showFragment(settlFragment);
                break;
        }
    }

    private void addFragment(Fragment fragment) {
        // The isAdded guard stops a second add of the same fragment to flContent.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    private void showFragment(Fragment fragment) {
        // The old fragment is hidden only if it differs from the requested one; on the first call
        // nothing is hidden.
        if (mCurrentFragment != null && fragment != mCurrentFragment) {
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        mCurrentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, the result code picks the list: 999 unpaid, 998 unsettled, 997
        // settled. The fragment is re-shown only if its tab is currently selected, but its list is
        // always refreshed; for example, 998 with tab 0 selected refreshes the unsettled list
        // while it stays hidden.
        if (requestCode == 100 && resultCode == 999) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                setitem(0);
            }
            unpaidFeagment.updataList();
        }else if (requestCode == 100 && resultCode == 998){
            if (tabLayout.getSelectedTabPosition() == 1) {
                setitem(1);
            }
            unsetFragment.updataList();
        }else if (requestCode == 100 && resultCode == 997){
            if (tabLayout.getSelectedTabPosition() == 2) {
                setitem(2);
            }
            settlFragment.updataList();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; each fragment loads its own list.
        return null;
    }
}
