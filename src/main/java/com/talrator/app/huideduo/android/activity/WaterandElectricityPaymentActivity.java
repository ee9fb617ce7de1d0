/*
 * Shows a tabbed screen for paying water and electricity fees. initData sets up the header clicks
 * and calls getdata, which sends the base64-encoded user and device numbers through the presenter.
 * The screen's content is built when updatatypeUi receives a PaymentBean: it sets the header text
 * and the tab titles, picks the starting tab from the intent's "type" extra, and shows the
 * matching PaymentFragment. Each of the two fragments is built once, on first use, with its own
 * arguments. After that it is kept and switched by hide and show, with currentFragment tracking
 * the visible one.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.bean.PaymentBean;
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.contract.MyPaymentFeesContract;
import com.talrator.app.huideduo.android.fragment.PaymentFragment;
import com.talrator.app.huideduo.android.presenter.MyPaymentFeesPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

/**
 * Acts as the view of MyPaymentFeesContract, and only updatatypeUi does work here.
 */
public class WaterandElectricityPaymentActivity extends BaseMVPActivity<MyPaymentFeesContract.IAdmissionPresenter, MyPaymentFeesContract.IAdmissionModel> implements MyPaymentFeesContract.IAdmissionView {




    @BindView(R.id.tabLayout)
    TabLayout talTop;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRecords)
    ImageView ivRecords;


    /**
     * The fragment currently shown in flContent. It is null until the first fragment is shown, and
     * showFragment hides it before showing a different one.
     */
    private Fragment currentFragment;

    /**
     * Created by setitem on first use and reused afterwards, so each tab keeps one fragment
     * instance and its state.
     */
    private Fragment mEleFeeFragmentFragment;
    private Fragment mWaterFeeFragment;
    /**
     * Index of the shown tab, 0 for water and 1 for electricity. It is set to 1 only for an
     * "eleBill" start, and afterwards by the tab listener.
     */
    private int pos;
    /**
     * Tab titles chosen in updatatypeUi from mode and eleMode. They stay null if the mode is
     * neither "1" nor "2".
     */
    private String watertype;
    private String eletype;


    @Override
    public BasePresenter initPresenter() {
        return new MyPaymentFeesPresenter();
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void updatatypeUi(PaymentBean baseBean) {
        // A null bean leaves the screen with no header text, no tabs and no fragment.
        if (baseBean == null) {
            return;
        }
       // Both modes are compared with equals, so the bean must carry non-null mode and eleMode.
       // "1" gives the prepayment label and "2" gives the settlement label.
       String mode=baseBean.mode;
       String eleMode=baseBean.eleMode;
        if (mode.equals("1")) {
            watertype="水费预缴";
        } else if (mode.equals("2")) {
            watertype="水费结算";
        }
        if (eleMode.equals("1")) {
            eletype = "电费预缴";
        } else if (eleMode.equals("2")) {
            eletype = "电费结算";
        }
        tvName.setText(baseBean.merchantName);
        // The contact name is wrapped in parentheses, so "abc" shows as "(abc)".
        tvTitle.setText("("+baseBean.linkman_name+")");

//        传入的 type 决定首先显示水费还是电费页面
        String type = getIntent().getStringExtra("type");
        if (!StringUtils.isEmpty(type)) {
            // A non-empty type other than these two matches no case, so no fragment is shown here
            // and pos stays 0.
            switch (type) {
                case "waterBill":
                    setitem(0, baseBean);
                    break;
                case "eleBill":
                    pos = 1;
                    setitem(1, baseBean);
                    break;
            }
        } else {
            // With no type extra, the water tab is the default.
            setitem(0, baseBean);
        }
        // Tabs are added after setitem has already shown a fragment, so the listener is not yet
        // attached when the initial tab is selected below.
        addTabLayout(new String[]{watertype,eletype}, baseBean);


    }


    public void addTabLayout(String[] titles, PaymentBean baseBean) {
        // Titles are added in water-then-electricity order, so tab positions 0 and 1 match the
        // cases in setitem.
        for (String title : titles)
            talTop.addTab(talTop.newTab().setText(title));
        // Selecting the tab at pos here happens before the listener exists, so it never triggers setitem;
        // the fragment shown comes only from the earlier setitem call.
        TabLayout.Tab tabAt = talTop.getTabAt(pos);
        if (tabAt != null) tabAt.select();

        talTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pos is passed to the records screen as "mode", so it follows the tab that is
                // currently shown.
                pos = tab.getPosition();
                // setitem reuses the cached fragment for that position, so switching back and
                // forth keeps each fragment's state.
                setitem(tab.getPosition(), baseBean);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Maps position 0 to water and 1 to electricity, and any other position does nothing. The
     * bean's fields are read only when a fragment is first built, so a later bean does not change
     * an existing fragment's arguments.
     */
    private void setitem(int position, PaymentBean baseBean) {
        switch (position) {
            case 0:
                if (mWaterFeeFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "water");
                    bundle.putString("mode", baseBean.mode);
                    bundle.putInt("unit", baseBean.unit);
                    bundle.putString("rate", baseBean.rate);
                    bundle.putString("eleSerialId", baseBean.waterSerialId);
                    bundle.putInt("waterId", baseBean.waterId);
                    mWaterFeeFragment = new PaymentFragment();
                    mWaterFeeFragment.setArguments(bundle);
                }

                // The fragment is added only on its first display. After that it stays in
                // flContent and is only hidden or shown.
                addFragment(mWaterFeeFragment);
                showFragment(mWaterFeeFragment);
                break;
            case 1:
                if (mEleFeeFragmentFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "ele");
                    bundle.putString("mode", baseBean.eleMode);
                    bundle.putInt("unit", baseBean.eleUnit);
                    bundle.putString("rate", baseBean.eleRate);
                    bundle.putString("eleSerialId", baseBean.eleSerialId);
                    bundle.putInt("eleId", baseBean.eleId);
                    mEleFeeFragmentFragment = new PaymentFragment();
                    mEleFeeFragmentFragment.setArguments(bundle);
                }

                addFragment(mEleFeeFragmentFragment);
                showFragment(mEleFeeFragmentFragment);
                break;

        }
    }

    private void addFragment(Fragment fragment) {
        // The isAdded check keeps a fragment from being added to the container a second time.
        if (!fragment.isAdded())
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
    }

    private void showFragment(Fragment fragment) {
        // Hiding is skipped when the same fragment is shown again. For example, calling setitem(0)
        // twice hides nothing and just shows the water fragment.
        if (currentFragment != null && fragment != currentFragment)
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        currentFragment = fragment;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WaterandElectricityPaymentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waterandelepayment;
    }


    @Override
    protected void initData() {
        super.initData();
        // Tapping the merchant name closes the screen.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        // Opens the records screen with isrecharge set to true and the current tab index as its
        // mode.
        ivRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到缴费记录
                startActivity(WaterAndEleRechargeHistoryActivity.class, new Intent().putExtra("isrecharge", true).putExtra("mode", pos));

            }
        });
        // The fetch starts only after both click listeners are set.
        getdata();
    }





    /**
     * Encodes the user and device numbers into one base64 string and sends it as the single "data"
     * parameter. The loading indicator is shown before the presenter call.
     */
    private void getdata() {


        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        String base64 = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", base64);
        Loading.show(this);
        mPresenter.gettype(params);


    }

    /**
     * This and the other remaining contract callbacks have empty bodies, so any results they
     * receive are ignored on this screen.
     */
    @Override
    public void updateAddError() {

    }

    @Override
    public void getAllowance(String response) {

    }

    @Override
    public void createorder(String response) {

    }






    @Override
    public void WaterBilling(WaterBillingBean waterBillingBean) {

    }

    @Override
    public void EleBilling(EleBillingBean eleBillingBean) {

    }



    @Override
    public void getPayRecords(PaymentRecordsBean baseBean) {

    }

    @Override
    public void waterRecharge(PaymentRecordsBean baseBean) {

    }



    @Override
    public void rechagehistorylist(WaterAndEleRechargeHistoryBean baseBean) {

    }
}
