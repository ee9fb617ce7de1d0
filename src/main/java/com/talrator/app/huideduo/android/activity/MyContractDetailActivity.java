/*
 * Shows one contract's details. initData reads the contract id from the launching intent, and
 * getdata sends an encoded request for it through the presenter. The presenter answers through
 * getContractDetailsInfo, which fills the bound text views and points the picture button at the
 * contract's photo list. The other callbacks of the contract view interface are left empty here,
 * so only the details callback changes the screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.MyContractBean;
import com.talrator.app.huideduo.android.bean.MyContractDetailsBean;
import com.talrator.app.huideduo.android.bean.MyContractTypeBean;
import com.talrator.app.huideduo.android.contract.MyContractsContract;
import com.talrator.app.huideduo.android.presenter.MyContractPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

public class MyContractDetailActivity extends BaseMVPActivity<MyContractsContract.IAdmissionPresenter, MyContractsContract.IAdmissionModel> implements MyContractsContract.IAdmissionView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContarctNo)
    TextView tvContarctNo;
    @BindView(R.id.tvContarctNoValue)
    TextView tvContarctNoValue;
    @BindView(R.id.tvContarctSignTime)
    TextView tvContarctSignTime;
    @BindView(R.id.tvContarctSignTimeValue)
    TextView tvContarctSignTimeValue;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvStartTimeValue)
    TextView tvStartTimeValue;
    @BindView(R.id.tvContarctEndTime)
    TextView tvContarctEndTime;
    @BindView(R.id.tvContarctEndTimeValue)
    TextView tvContarctEndTimeValue;
    @BindView(R.id.csTop)
    ConstraintLayout csTop;
    @BindView(R.id.tvATitle)
    TextView tvATitle;
    @BindView(R.id.tvA)
    TextView tvA;
    @BindView(R.id.tvAValue)
    TextView tvAValue;
    @BindView(R.id.tvCardId)
    TextView tvCardId;
    @BindView(R.id.tvCardIdValue)
    TextView tvCardIdValue;
    @BindView(R.id.tvBrowserPic)
    TextView tvBrowserPic;

    /**
     * Contract id taken from the "id" intent extra and sent as the only request field; it is null
     * when the launcher passed no such extra.
     */
    private String id;

    @Override
    public BasePresenter initPresenter() {
        return new MyContractPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycontractdetail;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected void initData() {
        super.initData();

        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        id = getIntent().getStringExtra("id");

        // Placeholder listener that opens the picture screen without a "pic" extra;
        // getContractDetailsInfo replaces it once details arrive.
        tvBrowserPic.setOnClickListener(view -> startActivity(MyContractPicActivity.class));

        getdata();
    }

    /**
     * The id is wrapped twice: first as encoded JSON inside PostParams together with the user and
     * device numbers, then the whole params object as one string under "data".
     */
    private void getdata() {

        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());

        Map<String,String> p = new ArrayMap<>();
        p.put("id",id);

        // The id map becomes JSON, for example {"id":"42"}, and is encoded with the key from
        // StringUtils.getKey() before it is stored in the params.
        params.setData(DesUtil.encode(StringUtils.getKey(),new Gson().toJson(p)));

        // The full params object, holding the user number, device number and encoded data, is
        // turned into the single string the presenter receives.
        String json = AppUtils.base64Params(params);

        Map<String,String> p1 = new ArrayMap<>();
        p1.put("data",json);
        // The loading indicator is shown before the request is sent; this method does not hide it.
        Loading.show(this);
        (mPresenter).getContractDetailsInfo(p1);
    }

    @Override
    public void getContractType(List<MyContractTypeBean> beanList) {

    }

    @Override
    public void updataAdmissionUi(MyContractBean beanList) {

    }

    @Override
    public void getContractDetailsInfo(MyContractDetailsBean detailsBean) {
        // A null response leaves every value view as laid out, and the picture button keeps its
        // placeholder listener.
        if(detailsBean == null){
            return;
        }

            // Joins the contract state and the remaining days into one status line, so a state
            // followed by 30 days reads state + "剩余30天到期".
            tvType.setText(MessageFormat.format("{0}剩余{1}天到期",detailsBean.contractState,detailsBean.daysRemaining));
            tvContarctNoValue.setText(detailsBean.agreementId);
            tvContarctSignTimeValue.setText(detailsBean.contracttime);
            tvStartTimeValue.setText(detailsBean.starttime);
            tvContarctEndTimeValue.setText(detailsBean.endtime);
            tvAValue.setText(detailsBean.tenant);
            tvCardIdValue.setText(detailsBean.tenant_id_card);
            tvContarctSignTimeValue.setText(detailsBean.contracttime);

            // agreement_photo is captured by the lambda, so every later tap passes this value;
            // MyContractPicActivity splits it on commas into one page per picture.
            String pic = detailsBean.agreement_photo;
            tvBrowserPic.setOnClickListener(view -> startActivity(MyContractPicActivity.class, new Intent().putExtra("pic",pic)));

    }

    @Override
    public void updateAddError() {

    }
}
