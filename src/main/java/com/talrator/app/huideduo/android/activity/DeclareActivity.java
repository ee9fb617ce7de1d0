/*
 * Entry screen for declarations: the toolbar's left button closes it, one button opens the
 * declaration log, and the other asks the presenter whether the user still owes on a declaration
 * before a new one may start. The isStart flag links the click handler, isArrearage, showpp and
 * updateAddError. A click clears the flag and sends the request, and each of those answer paths
 * sets it back, so further clicks do nothing until one of them runs. isArrearage then either opens
 * the declaration form or shows a dialog whose button carries the unpaid order's flow number and
 * id to DeclareExceptionActivity.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;
import com.talrator.app.huideduo.android.bean.DeclareInfo;
import com.talrator.app.huideduo.android.bean.DeclareInfoDetailsBean;
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.bean.GoodsDeclareBean;
import com.talrator.app.huideduo.android.bean.UserDeclarePayBean;
import com.talrator.app.huideduo.android.contract.AdmissionContract;
import com.talrator.app.huideduo.android.presenter.AdmissionPresenter;
import com.talrator.app.huideduo.android.presenter.UserDeclareInfo;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.RoundCornerDialog;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.List;
import java.util.Map;

public class DeclareActivity extends BaseMVPActivity<AdmissionContract.IAdmissionPresenter, AdmissionContract.IAdmissionModel> implements AdmissionContract.IAdmissionView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    // Swallows the back key so the dialog cannot be dismissed with it
    DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    };

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });
        tmToolBar.getTvTitle().setTextSize(22);
        tmToolBar.setBackgroundColor(Color.TRANSPARENT);


    }

    /**
     * DeclareActivity_ViewBinding routes both ids here; the log button has no guard, while the
     * declare button only acts when isStart is true.
     */
    @OnClick({R.id.tvDeclareLog, R.id.tvIntoDeclare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDeclareLog:
                startActivity(DeclareLogActivity.class);
                break;
            case R.id.tvIntoDeclare:
                if (isStart) {
                    isStart = false;
                    request();
                }
                break;
        }
    }


    /**
     * True while no arrearage check is pending; cleared before request() and set again by
     * isArrearage, showpp or updateAddError, so if none of them runs the declare button stays
     * inert.
     */
    private boolean isStart = true;

    /**
     * Builds the request from the getuNo and getdNo values only, base64-encodes the PostParams
     * through AppUtils.base64Params and sends it under the single form key "data"; the loading
     * indicator is shown after the call is handed to the presenter.
     */
    private void request() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);

        mPresenter.isArrearage(params);
        Loading.show(this);
    }

    @Override
    public void isArrearage(UserDeclareInfo data) {
        // owe_fee_sign 0 leads to the unpaid-order dialog and 1 opens the declaration form. Any
        // other value only resets isStart, so the declare button responds again.
        switch (data.owe_fee_sign) {
            case 0:
                showpp(data);
                break;
            case 1:
                isStart = true;
                startActivity(IntoDeclareActivity.class);
                break;
            default:
                isStart = true;
                break;


        }
    }

    @Override
    public BasePresenter initPresenter() {
        return new AdmissionPresenter();
    }


    /**
     * Builds the unpaid-order dialog from the shared two-button layout, reusing its cancel button
     * as the only action.
     */
    private void showpp(UserDeclareInfo data) {
        View view = View.inflate(AppUtils.getContext(), R.layout.dialog_two_btn, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Touching outside still cancels the dialog; keylistener blocks only the back key.
        roundCornerDialog.setCanceledOnTouchOutside(true);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tvContent = view.findViewById(R.id.tv_message);
        TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tvContent.setText("您有一笔订单未支付");
        // Hiding the confirm button leaves "去支付" (go pay) as the single action.
        tv_logout_confirm.setVisibility(View.GONE);
        // Reset when the dialog opens, not when it closes, so the declare button works again
        // whether the user pays or cancels.
        isStart = true;
        tv_logout_cancel.setText("去支付");
        tv_logout_cancel.setOnClickListener(v -> {
            // The flow number goes under the key "transaction_flow_num", which
            // DeclareExceptionActivity reads back together with id; a missing id extra becomes 0
            // there.
            startActivity(DeclareExceptionActivity.class, new Intent()
                    .putExtra("transaction_flow_num", data.transaction_flow_no).
                            putExtra("id", data.id));
            roundCornerDialog.dismiss();
        });

    }

    /**
     * This screen only sends isArrearage, so these other IAdmissionView callbacks have nothing to
     * update and stay empty.
     */
    @Override
    public void updataDeclareInfoUi(UserDeclareInfo data) {

    }

    @Override
    public void shareWebH5(UserDeclareInfo webPayUrl) {

    }

    @Override
    public void DeclarExceptionPay(UserDeclareInfo webPayUrl) {

    }

    @Override
    public void updataPriceUi(UserDeclareInfo data) {

    }

    @Override
    public void updataAdmissionUi(GoodsDeclareBean data) {

    }

    @Override
    public void updataCarTypeUi(List<CarTypeDeclareBean> data) {

    }


    @Override
    public void updataInfoSubmitUi(UserDeclareInfo data) {

    }

    @Override
    public void updataSubmitUi(UserDeclareInfo data) {

    }

    @Override
    public void updateAddError() {
        // Error path from the presenter: re-enables the declare button so the check can be
        // retried.
        isStart = true;
    }

    @Override
    public void upGetDeclareInfoUi(DeclareLogBean data) {

    }

    @Override
    public void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean data) {

    }

    @Override
    public void Getdeclarationinfo(DeclareInfo data) {

    }

    @Override
    public void getDeclarException(UserDeclarePayBean data) {

    }

    @Override
    public void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean data) {

    }

    @Override
    public void CancelDeclare(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Returns no container for a load-state view, matching the empty getLoadView above.
        return null;
    }


}
