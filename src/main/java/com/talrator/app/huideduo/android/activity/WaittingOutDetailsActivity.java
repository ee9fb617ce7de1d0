/*
 * Shows one declaration's details and fees, fetched by flow number and id, and lets an unpaid
 * entry that is still waiting to exit be paid through a WeChat mini program. getData and
 * createOrder both wrap their fields through params before calling the presenter. The presenter's
 * callbacks GetWaittingOutDeclareInfo and CreateOrderFoeWaittingOutInfo fill the screen and launch
 * payment. The paying flag links the payment launch to the return: once a request has been sent,
 * every onRestart re-queries. If a response then shows the fee as paid, result code 120 is set for
 * the caller.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

/**
 * 申报查询->待出场/已出场详情：显示申报与费用，待出场且未支付时可去支付（微信小程序）。
 * 支付后回到本页重新查询，已支付则返回 120 让列表刷新。
 */
public class WaittingOutDetailsActivity extends BaseMVPActivity<AdmissionContract.IAdmissionPresenter, AdmissionContract.IAdmissionModel> implements AdmissionContract.IAdmissionView {

    private TextView tvPay;
    /**
     * The declaration id and flow number both come from the launching intent and are sent with
     * every query. A missing id is sent as "0".
     */
    private int id;
    private String transaction_flow_no;
    /**
     * 1 means waiting to exit. When the extra is absent, the default 2 gives the already-exited
     * title and never allows payment.
     */
    private int presence_state;
    /**
     * Total cost taken from the latest details response and sent as the fee when an order is
     * created. It is null until the first response arrives.
     */
    private String sumCost;
    /**
     * Set only from the result of sendReq, so it becomes true only after a payment request was
     * actually dispatched. It is never reset, so every later restart re-queries.
     */
    private boolean paying;

    @Override
    public BasePresenter initPresenter() {
        return new AdmissionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waitting_out_details;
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
        id = getIntent().getIntExtra("id", 0);
        transaction_flow_no = getIntent().getStringExtra("transaction_flow_no");
        presence_state = getIntent().getIntExtra("presence_state", 2);
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getTvTitle().setText(presence_state == 1 ? "待出场详情" : "已出场详情");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvFlowNo)).setText(transaction_flow_no);
        tvPay = findViewById(R.id.tvPay);
        tvPay.setOnClickListener(v -> createOrder());
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从微信支付回来，重新查询支付状态
        if (paying) {
            getData();
        }
    }

    private void getData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("transaction_flow_num", transaction_flow_no);
        map.put("id", id + "");
        Loading.show(this);
        mPresenter.GetWaittingOutDeclareInfo(params(map));
    }

    private void createOrder() {
        Map<String, String> map = new ArrayMap<>();
        map.put("transaction_flow_num", transaction_flow_no);
        map.put("fee", sumCost);
        Loading.show(this);
        mPresenter.CreateOrderFoeWaittingOutInfo(params(map));
    }

    /**
     * Common request envelope. The field map is serialised to JSON and DES-encoded with the
     * StringUtils key, then placed in a PostParams beside the user and device numbers. The whole
     * object is base64-encoded into a single data entry, so getData's two fields end up inside one
     * map entry keyed data.
     */
    private Map<String, String> params(Map<String, String> map) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(postParams));
        return data;
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean data) {
        // A null response leaves every view, including the pay button, in its previous state.
        if (data == null) {
            return;
        }
        GlideLoadUtil.loadCirclePhoto((CircleImageView) findViewById(R.id.ivHead), data.headimgurl);
        setText(R.id.tvName, data.merchant_name);
        setText(R.id.tvMarket, data.market_name);
        setText(R.id.tvDeclareType, data.cc_type);
        // An entry time of 0 is shown as blank rather than formatted as a date.
        setText(R.id.tvEntryTime, data.entry_time == 0 ? "" : TimeUtil.getTime(data.entry_time, TimeUtil.DEFAULT_DATE_FORMAT));
        setText(R.id.tvCategory, MessageFormat.format("{0} {1}", data.category, data.sub_category));
        setText(R.id.tvPlace, data.placeOrigin);
        // A jctcategory of "1" prefixes car_type with a fixed label, "2" shows a fixed label
        // alone, and any other value shows car_type as it is.
        if ("1".equals(data.jctcategory)) {
            setText(R.id.tvCarType, "机动车 " + data.car_type);
        } else if ("2".equals(data.jctcategory)) {
            setText(R.id.tvCarType, "三轮车");
        } else {
            setText(R.id.tvCarType, data.car_type);
        }
        setText(R.id.tvCarNo, data.car_no);
        // Without headerMap, a fixed default unit is appended to the weight. The piece unit below
        // falls back to an empty string instead.
        String weightUnit = data.headerMap == null ? "公斤" : data.headerMap.goodsWeightUnit;
        setText(R.id.tvWeight, data.goods_weight + weightUnit);
        // 按件计费时显示件数
        if (data.calculate_standard == 1) {
            findViewById(R.id.llGoodsNum).setVisibility(View.VISIBLE);
            setText(R.id.tvGoodsNum, data.goods_number + (data.headerMap == null ? "" : data.headerMap.numUnit));
        }
        // Any of the three fee blocks may be absent; its field then shows blank instead of a
        // currency amount.
        setText(R.id.tvTranFee, data.tan == null ? "" : "￥" + data.tan.tanCountFee);
        setText(R.id.tvSanFee, data.san == null ? "" : "￥" + data.san.SanCountFee);
        setText(R.id.tvParkFee, data.park == null ? "" : "￥" + data.park.parkingFee);
        setText(R.id.tvSumCost, "￥" + data.sumCost);
        sumCost = data.sumCost;
        // 支付状态 1、已支付 0、未支付；只有待出场可以支付
        boolean canPay = presence_state == 1 && data.pay_fee_sign == 0;
        tvPay.setVisibility(canPay ? View.VISIBLE : View.GONE);
        // Only a paid response that arrives after a payment launch sets 120. Merely viewing an
        // already-paid entry leaves the caller's result untouched.
        if (paying && data.pay_fee_sign == 1) {
            setResult(120);
        }
    }

    @Override
    public void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean data) {
        if (data == null) {
            return;
        }
        // The order id becomes part of the query string on the mini program page path that do_WX
        // builds.
        do_WX("order_id=" + data.orderId + "&pay_type=A");
    }

    // 打开微信小程序支付页
    private void do_WX(String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // If the WeChat app is not installed, nothing is sent and paying keeps its previous value.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "page/personal/pay/pay?" + url;
        req.miniprogramType = 0;
        paying = api.sendReq(req);
    }

    /**
     * The remaining callbacks of the shared admission view interface have empty bodies here. This
     * screen sends only the details query and the order creation.
     */
    @Override
    public void updateAddError() {

    }

    @Override
    public void updataInfoSubmitUi(UserDeclareInfo data) {

    }

    @Override
    public void updataSubmitUi(UserDeclareInfo data) {

    }

    @Override
    public void updataAdmissionUi(GoodsDeclareBean data) {

    }

    @Override
    public void updataCarTypeUi(List<CarTypeDeclareBean> data) {

    }

    @Override
    public void updataPriceUi(UserDeclareInfo data) {

    }

    @Override
    public void updataDeclareInfoUi(UserDeclareInfo data) {

    }

    @Override
    public void Getdeclarationinfo(DeclareInfo data) {

    }

    @Override
    public void getDeclarException(UserDeclarePayBean data) {

    }

    @Override
    public void shareWebH5(UserDeclareInfo data) {

    }

    @Override
    public void DeclarExceptionPay(UserDeclareInfo data) {

    }

    @Override
    public void upGetDeclareInfoUi(DeclareLogBean data) {

    }

    @Override
    public void CancelDeclare(String data) {

    }
}
