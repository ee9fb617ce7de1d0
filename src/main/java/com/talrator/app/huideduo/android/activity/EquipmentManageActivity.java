/*
 * Hosts four device pages (the electronic-scale, speakers, printer and head-up-screen fragments)
 * as tabs over a view pager, and sends the toolbar's right button to the page whose tab was last
 * selected. addTabLayout creates the four fragments and hands them with their titles to the tab
 * layout. The tab listener stores the chosen index in postion, and the right-button handler
 * switches on that index to call setAddData on the matching fragment. setitem, with addFragment
 * and showFragment, instead swaps fragments inside the flContent container so that one is shown at
 * a time.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.fragment.ElectronicScaleFragment;
import com.talrator.app.huideduo.android.fragment.HeadUpScreenFragment;
import com.talrator.app.huideduo.android.fragment.PrinterFragment;
import com.talrator.app.huideduo.android.fragment.SpeakersFragment;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;

public class EquipmentManageActivity extends BaseActivity {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tab)
    SlidingTabLayout taba;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    /**
     * Index of the selected tab. It starts at 0, which is the electronic-scale fragment because
     * that fragment is added first in addTabLayout.
     */
    private int postion;
    /**
     * The four page fragments are assigned in addTabLayout. initData calls that before wiring the
     * right button, so they are set by the time a tap arrives.
     */
    ElectronicScaleFragment electronicScaleFragment;
    SpeakersFragment speakersFragment;
    PrinterFragment printerFragment;
    HeadUpScreenFragment headUpScreenFragment;
    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // Must run before the right-button handler can fire, because it creates the fragments that
        // handler calls.
        addTabLayout();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());

        tmToolBar.setBackgroundResource(R.mipmap.title_bg);

        // 右侧按钮交给当前选中标签的页面处理添加
        tmToolBar.getBtnRight().setOnClickListener(v -> {
            // Cases 0 to 3 follow the order the fragments were added in addTabLayout. For example,
            // after the third tab is selected postion is 2 and the printer fragment gets the add
            // call. Any other value does nothing.
            switch (postion){
                case  0:
                    electronicScaleFragment.setAddData();
                    break;
                case  1:
                    speakersFragment.setAddData();
                    break;
                case  2:
                    printerFragment.setAddData();
                    break;
                case  3:
                    headUpScreenFragment.setAddData();
                    break;

            }
        });
    }


    /**
     * Adds the fragment to flContent only once; the isAdded check stops a second add of the same
     * instance, which the fragment manager would reject with an exception.
     */
    private void addFragment(Fragment fragment){
        if(!fragment.isAdded())
            getSupportFragmentManager().beginTransaction().add(R.id.flContent,fragment).commit();

    }

    /**
     * Fragment currently shown in flContent. It is null until showFragment first runs, so the
     * first call hides nothing.
     */
    private Fragment currentFragment;

    /**
     * Hides the previous fragment unless it is the one being shown, then shows the target and
     * records it. Each step is committed as its own transaction.
     */
    private void showFragment(Fragment fragment){
        if(currentFragment!=null && fragment!=currentFragment)
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;
    }

    public void addTabLayout(){
        // Only the selection index is recorded; reselecting the current tab changes nothing.
        taba.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                postion=position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Titles and fragments are paired by index, so this order must match the cases in the
        // right-button switch and in setitem.
        String[] titles = {"电子称", "音箱", "打印机","抬头屏"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        electronicScaleFragment=new ElectronicScaleFragment();
        speakersFragment=new SpeakersFragment();
        printerFragment=new PrinterFragment();
        headUpScreenFragment=new HeadUpScreenFragment();
        fragments.add(electronicScaleFragment);
        fragments.add(speakersFragment);
        fragments.add(printerFragment);
        fragments.add(headUpScreenFragment);
        taba.setViewPager(vpMain, titles, this, fragments);

    }

    /**
     * Records the index, creates the fragment for it if it is still null, adds it to flContent and
     * makes it the one shown. An index outside 0 to 3 only updates postion.
     */
    private void  setitem(int postion){
        this.postion=postion;

        switch (this.postion){
            case   0:
                if (electronicScaleFragment==null)
                    electronicScaleFragment=new ElectronicScaleFragment();
                addFragment(electronicScaleFragment);
                showFragment(electronicScaleFragment);
                break;
            case   1:
                if (speakersFragment==null)
                    speakersFragment=new SpeakersFragment();
                addFragment(speakersFragment);
                showFragment(speakersFragment);
                break;
            case   2:
                if (printerFragment==null)
                    printerFragment=new PrinterFragment();
                addFragment(printerFragment);
                showFragment(printerFragment);
                break;
            case   3:
                if (headUpScreenFragment==null)
                    headUpScreenFragment=new HeadUpScreenFragment();
                addFragment(headUpScreenFragment);
                showFragment(headUpScreenFragment);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_manage;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated EquipmentManageActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
