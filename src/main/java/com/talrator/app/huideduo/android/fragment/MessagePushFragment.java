/*
 * Shows two child lists under a two-tab bar, plus a button that opens the push-message screen for
 * a result. Tab taps call setitem, which hides the current child and shows or adds the chosen one
 * in flContent, tracking it in currentFragment. When the send screen returns, onActivityResult
 * selects the matching tab and refreshes that list if its view exists.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.UserPushMessageActivity;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

/**
 * 消息推送（顾客页的标签）：消息、草稿两个列表，发消息后切到对应列表并刷新
 */
public class MessagePushFragment extends BaseFragment {
    private TabLayout talTop;
    /**
     * Replaced in initUI by a restored instance when one exists, so these new objects are used
     * only on first creation.
     */
    private MessgaeFragment messageFragment = new MessgaeFragment(); // 消息
    private DraftFragment draftFragment = new DraftFragment(); // 草稿
    /**
     * The child now shown; null until the first setitem, unless initUI adopts a restored visible
     * child.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_push;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        talTop = view.findViewById(R.id.tabLayout);
        view.findViewById(R.id.tv_push).setOnClickListener(v -> {
            // 发信息
            startActivityForResult(new Intent(mContext, UserPushMessageActivity.class), 100);
        });

        String[] titles = {"消息", "草稿"};
        for (String title : titles) {
            talTop.addTab(talTop.newTab().setText(title));
        }
        // After recreation the child manager still holds the lists; reusing them keeps a second
        // copy from being added into flContent.
        for (Fragment f : getChildFragmentManager().getFragments()) {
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
        // Called directly because TabLayout selects the first tab while the tabs are added, before
        // the listener exists, so no callback would show it. After a restore this also returns to
        // the first list.
        setitem(0);
        talTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    //标签切换：隐藏当前列表，显示（首次则加入）所选列表
    private void setitem(int index) {
        Fragment fragment = index == 0 ? messageFragment : draftFragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Skipped when the chosen list is already current, so the same fragment is not hidden and
        // then shown again.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        // Each list is added once, on its first selection; later switches only toggle visibility,
        // so each list keeps its state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContent, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * 120 已发送：切到消息并刷新；130 存为草稿：切到草稿并刷新（刚加入的列表自己会刷新）
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 120) {
            // select fires onTabSelected, and so setitem, only when this tab was not already
            // selected.
            talTop.getTabAt(0).select();
            if (messageFragment.getView() != null) {
                messageFragment.updataList();
            }
        }
        if (requestCode == 100 && resultCode == 130) {
            talTop.getTabAt(1).select();
            if (draftFragment.getView() != null) {
                draftFragment.updataList();
            }
        }
    }
}
