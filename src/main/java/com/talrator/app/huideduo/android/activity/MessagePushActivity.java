/*
 * Hosts a two-tab screen that switches between a message list fragment and a draft list fragment
 * inside R.id.flContent. initData builds the tabs first and then wires the toolbar. The tab
 * listener sends each selection through setitem, which adds the chosen fragment once and shows it
 * while hiding the one held in currentFragment. The toolbar's right button starts
 * UserPushMessageActivity with request code 100. onActivityResult uses that activity's result code
 * to jump to the matching tab and reload that fragment's list.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.fragment.DraftFragment;
import com.talrator.app.huideduo.android.fragment.MessgaeFragment;
import com.talrator.app.huideduo.android.presenter.CustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;

public class MessagePushActivity extends BaseMVPActivity {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tabLayout)
    TabLayout talTop;
    MessgaeFragment messageFragment; // 消息
    DraftFragment draftFragment; // 草稿
    private int index;
    /**
     * The fragment currently visible in flContent; showFragment hides it before showing a
     * different one and then replaces it.
     */
    private Fragment currentFragment;
    private String menuId = "";

    @Override
    public BasePresenter initPresenter() {
        return new CustomerPresenter();
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagepush;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        addTabLayout();

        menuId = getIntent().getStringExtra("menuId");
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());

        tmToolBar.getTvTitle().setText("消息推送");
        tmToolBar.getBtnRight().setImageResource(R.mipmap.icon_addgoods);
        // Request code 100 is matched in onActivityResult, where result codes 120 and 130 pick
        // which tab to show and refresh.
        tmToolBar.getBtnRight().setOnClickListener(view -> {
//            发信息
            startActivityForResult(new Intent(MessagePushActivity.this, UserPushMessageActivity.class), 100);
        });

    }

    public void addTabLayout() {

        List<Fragment> fragments = new ArrayList<>();
        // Fragments the manager already holds, for example after the activity is recreated, are
        // reused instead of being added again. Of those, the one not hidden becomes
        // currentFragment so the next switch hides it.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MessgaeFragment) {
                messageFragment = (MessgaeFragment) f;
            } else if (f instanceof DraftFragment) {
                draftFragment = (DraftFragment) f;
            } else {
                continue;
            }
            if (!f.isHidden()) {
                currentFragment = f;
            }
        }
        // Any fragment not found above is created here, so both fields are non-null from this
        // point on, which onActivityResult relies on.
        if (messageFragment == null) {
            messageFragment = new MessgaeFragment();
        }
        if (draftFragment == null) {
            draftFragment = new DraftFragment();
        }

        fragments.add(messageFragment);
        fragments.add(draftFragment);

        // The tab order must match setitem: position 0 is the message fragment and 1 is the draft
        // fragment.
        String[] titles = {"消息", "草稿"};
        for (String title : titles) {
            talTop.addTab(talTop.newTab().setText(title));
        }


        // The tab is selected before the listener is registered, so no callback fires here, and
        // setitem(0) is called directly to show the message fragment.
        TabLayout.Tab tab = talTop.getTabAt(0);
        if (tab != null) {
            tab.select();
        }

        setitem(0);
        talTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    //标签切换
    private void setitem(int index) {
        switch (index) {
            case 0: // 消息首页
                if (messageFragment == null) {
                    messageFragment = new MessgaeFragment();
                }
                addFragment(messageFragment);
                showFragment(messageFragment);
                break;
            case 1: // 草稿
                if (draftFragment == null) {
                    draftFragment = new DraftFragment();
                }
                addFragment(draftFragment);
                showFragment(draftFragment);
                break;

        }
    }

    /**
     * 动态添加Fragment
     */
    private void addFragment(Fragment fragment) {
        // Adding only when not yet added keeps repeated tab switches from attaching the same
        // fragment twice.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    /**
     * 动态显示Fragment
     */
    private void showFragment(Fragment fragment) {
        // Example: with the message fragment current and the draft tab chosen, the message
        // fragment is hidden, the draft fragment is shown, and currentFragment moves to it; each
        // step commits its own transaction.
        if (currentFragment != null && fragment != currentFragment) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selecting tab 0 fires the tab listener, which shows the message fragment through
        // setitem; if that tab is already selected no switch is needed. The message list is then
        // reloaded through updataList.
        if (requestCode == 100 && resultCode == 120) {
            if (talTop.getSelectedTabPosition() == 1) {
                talTop.getTabAt(0).select();
            }
            messageFragment.updataList();
        }

        // Result 130 mirrors the case above for the draft tab and the draft list.
        if (requestCode == 100 && resultCode == 130) {
            if (talTop.getSelectedTabPosition() == 0) {
                talTop.getTabAt(1).select();
            }
            draftFragment.updataList();
        }
    }
}
