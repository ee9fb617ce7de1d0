/*
 * Hosts two order lists as child fragments in `flContent` and switches between them with two radio
 * tabs by hiding and showing, not replacing. Child fragments the manager restored are reused
 * rather than duplicated. The search icon opens the host `HomeActivity` drawer and is shown only
 * for the store-order tab. Whenever the screen becomes visible again, it resets the activity's
 * filter and reloads the store orders.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;

public class UserOrderFragment extends BaseFragment{

    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    private String menuId = "";
    MallOrderFragment mallOrderFragment;
    StoreOrderClodFragment storeOrderFragment;
    /**
     * Tracks the child now shown so `showFragment` knows what to hide. It is `null` until the
     * first switch unless a restored `MallOrderFragment` sets it.
     */
    private Fragment currentFragment;
    private int index;
    HomeActivity ha;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        addTabLayout();
        // The cast assumes the host is `HomeActivity`; any other host throws `ClassCastException`.
        ha = (HomeActivity) getActivity();
        ivMenu2.setImageResource(R.mipmap.serch_icon);
        ivMenu2.setOnClickListener(v -> {
            ha.setdrawer();
        });
    }

    public void addTabLayout() {
        List<Fragment> list = new ArrayList<>();
        // After a configuration change the child manager already holds these fragments, so picking
        // them up here avoids adding a second copy of each to `flContent`.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof MallOrderFragment) {
                mallOrderFragment = (MallOrderFragment) f;
                currentFragment = f;
            } else if (f instanceof StoreOrderClodFragment) {
                storeOrderFragment = (StoreOrderClodFragment) f;
            }
        }
        if (mallOrderFragment == null) {
            mallOrderFragment = new MallOrderFragment();
        }
        if (storeOrderFragment == null) {
            storeOrderFragment = new StoreOrderClodFragment();
        }
        list.add(mallOrderFragment);
        list.add(storeOrderFragment);
        // Starts on position 0, the store-order list, and hides a restored mall list if it was
        // current.
        setitem(0);
        tab1.setOnClickListener(v -> {
            setitem(0);
        });
        tab2.setOnClickListener(v -> {
            setitem(1);
        });
    }

    /**
     * Position 0 shows the `StoreOrderClodFragment` with the search icon. Position 1 shows the
     * `MallOrderFragment` and hides the icon. Tab 1 maps to 0 and tab 2 to 1, and other positions
     * do nothing.
     */
    private void setitem(int position) {
        switch (position) {
            case 0:
                if (null == storeOrderFragment) {
                    storeOrderFragment = new StoreOrderClodFragment();
                }
                addFragment(storeOrderFragment);
                showFragment(storeOrderFragment);
                ivMenu2.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (null == mallOrderFragment) {
                    mallOrderFragment = new MallOrderFragment();
                }
                addFragment(mallOrderFragment);
                showFragment(mallOrderFragment);
                ivMenu2.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again. It needs `storeOrderFragment` to be set,
        // which `addTabLayout` in `initUI` guarantees.
        if (!hidden) {
            ha = (HomeActivity) getActivity();
            ha.resetFilter();
            storeOrderFragment.getSaleOrderList();

        }
    }

    /**
     * Lets the host reload the store-order list without reaching into the child.
     */
    public void getSaleOrderList() {
        storeOrderFragment.getSaleOrderList();
    }

    private void addFragment(Fragment fragment) {
        // The `isAdded` check keeps a fragment from being added to the container twice when its
        // tab is chosen again.
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    private void showFragment(Fragment fragment) {
        // Hides the previous child, then shows the new one in separate commits. Selecting the
        // current tab again only re-shows it.
        if (currentFragment != null && fragment != currentFragment) {
            getChildFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        getChildFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }


    @Override
    public void getLoadView(LoadDataView mLoadDataView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);




    }
}
