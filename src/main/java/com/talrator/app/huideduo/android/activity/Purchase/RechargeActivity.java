/*
 * Recharge screen with two tabs, deposit recharge and loan settlement, each backed by a fragment
 * in flContent. Fragments are added once, only when their tab is first shown, and later switched
 * by hiding the current one and showing the chosen one, with mCurrentFragment recording which is
 * visible. Tab selection drives setitem, which maps tab positions to fragments.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.fragment.RechargeFeagment;
import com.talrator.app.huideduo.android.fragment.ScanSettlFragment;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC: 采购充值
 */
public class RechargeActivity extends BaseMVPActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivRecords)
    ImageView ivRecords;

    @Override
    protected void initData() {
        super.initData();
        // Builds the tabs and shows the first fragment as soon as data setup starts.
        addTabLayout();
    }

    private int index;

    /*添加tablayout*/
    private void addTabLayout() {
        List<Fragment> list = new ArrayList<>();
        // After a recreation the fragment manager can restore old RechargeFeagment or
        // ScanSettlFragment instances. Removing them keeps the fresh ones created below from
        // stacking over them in flContent.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof RechargeFeagment || restored instanceof ScanSettlFragment) {
                getSupportFragmentManager().beginTransaction().remove(restored).commit();
            }
        }
        rechargeFeagment = new RechargeFeagment();
        scanSettlFragment = new ScanSettlFragment();
        list.add(rechargeFeagment);
        list.add(scanSettlFragment);
        // Tab order must match the setitem cases: position 0 is deposit recharge, 1 is loan
        // settlement.
        String[] tabifs = {"保证金充值",
                "贷款结算"};
        for (String tabif : tabifs) {
            tabLayout.addTab(tabLayout.newTab().setText(tabif));
        }
        // Tab 0 is selected before the listener is attached, so the listener does not fire here,
        // and setitem(0) shows the first fragment explicitly.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        setitem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab switches to its fragment; reselecting the same tab does nothing.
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

    private RechargeFeagment rechargeFeagment;
    private ScanSettlFragment scanSettlFragment;

    /*点击事件*/
    private Fragment mCurrentFragment;

    /**
     * Positions outside 0..1 change nothing. The null checks recreate a fragment if its field was
     * never set.
     */
    private void setitem(int posi) {
        switch (posi) {
            case 0:
                if (rechargeFeagment == null) {
                    rechargeFeagment = new RechargeFeagment();
                }
                addFragment(rechargeFeagment);
                showFragment(rechargeFeagment);
                break;
            case 1:
                if (scanSettlFragment == null) {
                    scanSettlFragment = new ScanSettlFragment();
                }
                addFragment(scanSettlFragment);
                showFragment(scanSettlFragment);
                break;
        }
    }

    private void addFragment(Fragment fragment) {
        // The isAdded guard keeps a fragment from being added to flContent twice when its tab is
        // selected again.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    private void showFragment(Fragment fragment) {
        // The previous fragment is hidden only when it differs from the requested one; on the
        // first call or a repeat call the fragment is just shown.
        if (mCurrentFragment != null && fragment != mCurrentFragment) {
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        mCurrentFragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the screen is driven entirely by its fragments.
        return null;
    }
}
