/*
 * Runs a customer screen with three tabs, a row of three summary counts, a sort toggle and one
 * content container. The tab radio buttons swap which fragment that container shows. initData
 * wires the listeners, reuses any fragments the fragment manager already holds, shows the first
 * tab and then asks the presenter for the summary, which comes back in updataCustomerInfodata.
 * setitem creates each tab's fragment on first use and passes it through addFragment and then
 * showFragment, which share currentFragment so the previous tab is hidden. index and sort are read
 * later by the toolbar button and the filter listener.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.fragment.GroupFragment;
import com.talrator.app.huideduo.android.fragment.MessagePushFragment;
import com.talrator.app.huideduo.android.fragment.MyCustomerFragment;
import com.talrator.app.huideduo.android.presenter.MyNewCustomerPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

public class MyNewCustomerActivity extends BaseMVPActivity<MyNewCustomerContract.ICustomerPresenter,MyNewCustomerContract.ICustomerModel>implements MyNewCustomerContract.ICustomerView {

    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tvCustomTotal)
    TextView tvCustomTotal;
    @BindView(R.id.tvTodayNewAddCount)
    TextView tvTodayNewAddCount;
    @BindView(R.id.tvMyTotal)
    TextView tvMyTotal;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    @BindView(R.id.tab_3)
    RadioButton tab3;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    /**
     * Sort order, always either "desc" or "asc"; it starts at "desc" and flips on every tap of
     * llFilter. It is public, so code outside the activity can read it.
     */
    public String sort = "desc";
    @BindView(R.id.tv_filter)
    TextView tvFilter;


    /**
     * First-tab fragment: either taken from the fragment manager in initData or created on first
     * use in setitem(0).
     */
    MyCustomerFragment electronicScaleFragment;

    GroupFragment speakersFragment;
    MessagePushFragment messageFragment;
    /**
     * Fragment now visible in flContent; showFragment hides it before showing a different one.
     */
    private Fragment currentFragment;
    private String menuId = "";


    @Override
    public BasePresenter initPresenter() {
        return new MyNewCustomerPresenter();
    }

    /**
     * Tab last chosen through setitem; only 0 and 1 are assigned, and the toolbar right button
     * branches on it.
     */
    private int index=0;

    @Override
    protected void initData() {
        super.initData();


        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });
        tmToolBar.getBtnRight().setImageResource(R.mipmap.icon_mycustomfind);
        // On the first tab the right button opens SecrchCustomerActivity; on the second it calls
        // speakersFragment.startAc(); for any other index it does nothing.
        tmToolBar.getBtnRight().setOnClickListener(view -> {
            if (index==0){

                startActivity(SecrchCustomerActivity.class);

            }else if (index==1){
                speakersFragment.startAc();
            }

        });

        // Each tap flips sort, swaps the arrow icon and label to match, and then has the first-tab
        // fragment reload with FreshRe so the list follows the new order.
        llFilter.setOnClickListener(view -> {
            if (sort.equals("desc")) {
                sort = "asc";
                ivFilter.setImageResource(R.mipmap.icon_triangle1);
                tvFilter.setText("金额升序");
            } else {
                sort = "desc";
                ivFilter.setImageResource(R.mipmap.icon_bottomtriangle);
                tvFilter.setText("金额降序");
            }
            electronicScaleFragment.FreshRe();
        });

        // When the activity is re-created, the fragment manager may already hold restored
        // fragments, and reusing them keeps setitem from adding second copies. Fragments of any
        // other type hit continue and can never become currentFragment. The one that is not hidden
        // becomes currentFragment so that switching tabs hides it.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCustomerFragment) {
                electronicScaleFragment = (MyCustomerFragment) f;
            } else if (f instanceof GroupFragment) {
                speakersFragment = (GroupFragment) f;
            } else if (f instanceof MessagePushFragment) {
                messageFragment = (MessagePushFragment) f;
            } else {
                continue;
            }
            if (!f.isHidden()) {
                currentFragment = f;
            }
        }
        // Always opens on the first tab, whichever restored fragment was visible before.
        setitem(0);
        tab1.setOnClickListener(view -> {
            setitem(0);
        });

        tab2.setOnClickListener(view -> {
            setitem(1);
        });

        tab3.setOnClickListener(view -> {
            setitem(2);
        });


        // The summary counts are requested once, only after the tabs and listeners are in place.
        getdata();
    }

    /**
     * Positions 0, 1 and 2 each create their fragment if it is null, add it, show it and then set
     * up the toolbar and filter row; any other value changes nothing.
     */
    private void setitem(int position) {
        switch (position) {
            case 0:
                if (electronicScaleFragment == null) {
                    electronicScaleFragment = new MyCustomerFragment();
                }
                addFragment(electronicScaleFragment);
                showFragment(electronicScaleFragment);
                index=0;

                tmToolBar.getBtnRight().setImageResource(R.mipmap.icon_mycustomfind);
                tmToolBar.getBtnRight().setVisibility(View.VISIBLE);
                // The filter row is shown only on the first tab, because it sorts that list; on
                // other tabs it is INVISIBLE, so it keeps its layout space.
                llFilter.setVisibility(View.VISIBLE);
                break;
            case 1:

                if (speakersFragment == null) {
                    speakersFragment = new GroupFragment();
                }
                addFragment(speakersFragment);
                showFragment(speakersFragment);
                llFilter.setVisibility(View.INVISIBLE);
                index=1;


                tmToolBar.getBtnRight().setImageResource(R.mipmap.icon_addgoods);
                tmToolBar.getBtnRight().setVisibility(View.VISIBLE);

                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessagePushFragment();
                }
                addFragment(messageFragment);
                showFragment(messageFragment);
                llFilter.setVisibility(View.INVISIBLE);
                // The third tab hides the right button entirely, so no toolbar action can run
                // there.
                tmToolBar.getBtnRight().setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * 添加fragment
     * <p>
     * 在需要添加的fragment中使用添加
     *
     * @param fragment 需要添加的fragment
     */
    private void addFragment(Fragment fragment) {
        // Every tab goes into R.id.flContent. The isAdded check stops the same instance from being
        // added twice when a tab is chosen again.
        int containerViewId = R.id.flContent;
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(containerViewId, fragment)
                    .commit();
        }
    }

    /**
     * 展示需要展示的fragment（切换）
     * <p>
     * 根据当前的currentFragment和即将用来展示的切换
     *
     * @param target_fragment 待展示的fragment
     */
    private void showFragment(Fragment target_fragment) {
        // Example: going from tab 0 to tab 1 hides the first-tab fragment in one transaction and
        // shows the group fragment in a second. Choosing the current tab again skips the hide and
        // only shows it again.
        Fragment from = currentFragment;
        Fragment to = target_fragment;
        if (from != null && to != from) { //两个fragment不一样
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .commit();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .show(target_fragment)
                .commit();
        currentFragment = target_fragment;
    }


    /**
     * The request holds just uNo and dNo in PostParams, base64-encoded by AppUtils.base64Params
     * and sent as the only "data" entry; it carries no sort or paging values.
     */
    private void getdata() {
        PostParams osssign = new PostParams();
        osssign.setuNo(StringUtils.getuNo());
        osssign.setdNo(StringUtils.getdNo());
        String enData = AppUtils.base64Params(osssign);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", enData);
        mPresenter.getCustomerInfo(params);
    }

    @Override
    public void updataCustomerInfodata(MyCustomerDataBean bean) {
        // A null reply leaves the counts from before on screen.
        if (bean==null){
            return;
        }
        tvCustomTotal.setText(bean.count);
        tvTodayNewAddCount.setText(bean.newCount);
        tvMyTotal.setText(bean.exclusiveCount);
    }

    /**
     * The contract callbacks from here on are empty; this screen uses only the summary reply.
     */
    @Override
    public void addCustomerSucess(String data) {

    }

    @Override
    public void updataCustomerListdata(MyCustomerListBean bean) {

    }

    @Override
    public void updataGroupListdata(MyCustomerListBean bean) {

    }

    @Override
    public void addGroupSucess(String bean) {

    }


    @Override
    public void updataGroupUserListData(MyCustomerListBean bean) {

    }



    @Override
    public void updataCustomerTradeListData(CustomerTradeBean bean) {

    }


    @Override
    public void updataCustomerData(CustomerDataBean bean) {

    }

    @Override
    public void updataaddNewGroupData(String bean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_my_customer;
    }

    @Override
    protected void getLoadView(LoadDataView loader) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }


    @Override
    public void updateAddError() {

    }

    @Override
    public void isHasPsw(String bean) {

    }

    @Override
    public void pdPsw(String bean) {

    }

    @Override
    public void pdwError() {

    }

    @Override
    public void updateCustomerGroupDiscount(String bean) {

    }
}
