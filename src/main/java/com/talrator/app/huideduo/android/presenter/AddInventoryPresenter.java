/*
 * Submits new inventory entries and loads weight or unit options for the add-inventory screen.
 * Both methods follow the presenters' shared flow: check mIModel and mIView, subscribe through the
 * model and register with mRxManager. They then dismiss Loading, decrypt and parse the response
 * envelope, and branch on whether the inner state is "0000". Both failure branches call
 * updateAddError before showing the toast, so the view has a single error hook for either request.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.WeightOrUnitBean;
import com.talrator.app.huideduo.android.contract.AddInventoryContract;
import com.talrator.app.huideduo.android.model.AddInventoryModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class AddInventoryPresenter extends AddInventoryContract.IAddInventoryPresenter {
    @Override
    public void onStart() {

    }

    /**
     * Creates a new AddInventoryModel on each call.
     */
    @Override
    public AddInventoryContract.IAddInventoryModel getModel() {
        return new AddInventoryModel();
    }

    /**
     * Success calls updataAddInventoryUi with no data; the entry to add is described entirely by
     * params.
     */
    @Override
    public void addInventory(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.addInventory(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updataAddInventoryUi();
                } else {
                    // The view learns of the failure through updateAddError first, and then the
                    // inner msg is shown as a toast.
                    mIView.updateAddError();
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * The payload is decrypted twice, as for the sub-account list: AppUtils.desDatas decrypts the
     * envelope, then DesUtil decrypts the inner data with StringUtils.getKey(), and only then does
     * Gson build a WeightOrUnitBean.
     */
    @Override
    public void getweightorunit(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getweightorunit(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                // Uses getGson() for the envelope as well, whereas addInventory builds a new Gson;
                // both parse the same BaseBean shape.
                Gson gson = getGson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    String data = base.getData();
                    data = DesUtil.decode(StringUtils.getKey(), data);
                    WeightOrUnitBean weightorunitBean = getGson().fromJson(data, WeightOrUnitBean.class);
                    mIView.updataweightorunitUi(weightorunitBean);
                } else {
                    // A failed options lookup also reports through updateAddError, the same
                    // callback a failed addInventory uses.
                    mIView.updateAddError();
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

}
