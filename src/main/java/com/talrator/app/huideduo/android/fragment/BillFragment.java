/*
 * Hosts the bill screen, with two tabs that swap BillPayFramgnet and BillPayMentFramgnet inside
 * the flContent container, and a message button that opens MyNotifyMessageListActivity.
 * addTabLayout first reuses any child fragments the child FragmentManager already holds, creates
 * only the missing ones, and then shows the first tab. Switching goes through setitem, which adds
 * the chosen fragment if needed and hides the one currentFragment points to, so that field must
 * always track the visible child.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.MyNotifyMessageListActivity;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */

public class BillFragment extends BaseFragment {
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    @BindView(R.id.msg_layout)
    RelativeLayout msg_layout;
    private BillPayFramgnet PayFramgnet;
    private BillPayMentFramgnet MentFramgnet;
    private int postion;
    private Fragment currentFragment;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public void getLoadView(LoadDataView mLoadView) {
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        msg_layout.setOnClickListener(v -> {
            Intent intent=new Intent(mContext,MyNotifyMessageListActivity.class);
            startActivity(intent);
        });
        addTabLayout();

    }

    public void addTabLayout(){
        List<Fragment> mFragments=new ArrayList<>();
        PayFramgnet=null;
        MentFramgnet=null;
        // After a configuration change the manager restores the child fragments; picking them up
        // here avoids adding a second copy of each, and the one that is not hidden becomes
        // currentFragment so the next switch hides it.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getClass() == BillPayFramgnet.class) {
                PayFramgnet=(BillPayFramgnet) f;
            } else if (f.getClass() == BillPayMentFramgnet.class) {
                MentFramgnet=(BillPayMentFramgnet) f;
            } else {
                // Children of any other class are skipped, so they never become currentFragment.
                continue;
            }
            if (!f.isHidden()) {
                currentFragment=f;
            }
        }
        if (PayFramgnet == null) {
            PayFramgnet=new BillPayFramgnet();
        }
        if (MentFramgnet == null) {
            MentFramgnet=new BillPayMentFramgnet();
        }
        mFragments.add(PayFramgnet);
        mFragments.add(MentFramgnet);
        // Always opens on the first tab, even if restored state had the second one visible;
        // showFragment then hides that second one.
        setitem(0);
        tab1.setOnClickListener(v->{
            setitem(0);
        });
        tab2.setOnClickListener(v->{
            setitem(1);
        });

    }
    private void setitem(int position) {
        switch (position) {
            case 0:
                if (PayFramgnet == null) {
                    PayFramgnet = new BillPayFramgnet();
                }
                addFragment(PayFramgnet);
                showFragment(PayFramgnet);
                break;
            case 1:
                if (MentFramgnet == null) {
                    MentFramgnet = new BillPayMentFramgnet();
                }
                addFragment(MentFramgnet);
                showFragment(MentFramgnet);
                break;
            default:
                break;
        }
    }
    /**
     * 添加Fragment
     *
     * @param fragment
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
        }
    }

    /**
     * 显示Fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Hiding is skipped on the first call, when nothing is current yet, and when the tab
        // already shown is chosen again.
        if (currentFragment != null && fragment != currentFragment) {
            getChildFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        getChildFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }
}
