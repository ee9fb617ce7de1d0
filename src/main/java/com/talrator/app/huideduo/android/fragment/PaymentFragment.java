/*
 * Shows one meter's payment screen, water or electricity, chosen by the fragment arguments "type"
 * and "mode". In prepaid mode ("1") the user types an amount, a watcher multiplies it by the rate
 * to show a total, and the button sends a create-order request; in other modes a pull-to-refresh
 * list of bills is loaded, and tapping a bill also creates an order. Every request puts uNo and
 * dNo into PostParams, can add a DES-encoded JSON map as its data, base64-encodes the whole under
 * the key "data" and passes it to the presenter. Results come back through the view callbacks
 * getAllowance, WaterBilling, EleBilling and createorder, and an order id opens a WeChat mini
 * program payment page. initUI must run before any request, because it sets type, mode,
 * eleSerialId and the ids that the requests read.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.BillingAdapter;
import com.talrator.app.huideduo.android.ada.BillingAdapter2;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.bean.PaymentBean;
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.contract.MyPaymentFeesContract;
import com.talrator.app.huideduo.android.presenter.MyPaymentFeesPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NumberFoarmtUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.text.MessageFormat;
import java.util.Map;

/**
 * MVP view whose presenter is a MyPaymentFeesPresenter; the annotated view fields below are filled
 * by PaymentFragment_ViewBinding and are null after unbind.
 */
public class PaymentFragment extends BaseMVPFragment<MyPaymentFeesContract.IAdmissionPresenter, MyPaymentFeesContract.IAdmissionModel> implements MyPaymentFeesContract.IAdmissionView {
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvNoValue)
    TextView tvNoValue;
    @BindView(R.id.tvRemaining)
    TextView tvRemaining;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.csTop)
    ConstraintLayout csTop;
    @BindView(R.id.etUserInput)
    EditText etUserInput;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_unit)
    TextView tvUnits;
    @BindView(R.id.llContents)
    LinearLayout llContents;
    @BindView(R.id.rcyWaterPayment)
    RecyclerView rcyWaterPayment;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPayState)
    TextView tvPayState;
    @BindView(R.id.LLBottom)
    LinearLayout LLBottom;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout mFresh;
    private int rate;
    /**
     * Units is the price suffix picked from the "unit" argument, and it stays null for any unit
     * other than 1 or 2.
     */
    private String type, mode, eleSerialId, Units;
    /**
     * True when the host activity's intent carries "ispush"; the bill queries then send the
     * intent's id as merchantId when type matches.
     */
    private boolean ispush;
    /**
     * waterId and eleId come from the arguments and become water_ele_id in prepaid orders; id
     * comes from the launching intent and defaults to 0.
     */
    private int waterId, eleId, id;

    /**
     * Reads the arguments, wires the amount watcher, then picks one of four layouts from type ×
     * mode and starts the matching request.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        tvLogin.setOnClickListener(v -> onClick(v));
        // getArguments() must be non-null, and "type" and "mode" must be present, since equals is
        // later called on both.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        mode = bundle.getString("mode");
        int unit = bundle.getInt("unit", 0);
        // This local string hides the int field of the same name; it is shown as text and also
        // parsed for the total calculation.
        String rate = bundle.getString("rate");
        eleSerialId = bundle.getString("eleSerialId");
        waterId = bundle.getInt("waterId", 0);
        eleId = bundle.getInt("eleId", 0);
        tvNo.setText(MessageFormat.format("设备编号:{0}", eleSerialId));
        // The watcher is added only when a rate is given, and Float.parseFloat throws if the rate
        // string is not numeric.
        if (!StringUtil.isEmpty(rate)) {
            float rates = Float.parseFloat(rate);
            etUserInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: rate "3.5" and input "2" give 7.0, which
                    // NumberFoarmtUtils.getNumberDectail formats before it is prefixed with ￥.
                    if (!StringUtils.isEmpty(etUserInput.getText().toString())) {
                        float val = rates * Float.parseFloat(etUserInput.getText().toString().trim());
                        tvTotalMoney.setText(MessageFormat.format("￥{0}", NumberFoarmtUtils.getNumberDectail(val)));
                    }
                    // Emptying the field clears the total instead of leaving the last computed
                    // value.
                    if (StringUtils.isEmpty(etUserInput.getText().toString()))
                        tvTotalMoney.setText("");
                }
            });
        }

        // Unit 1 sets tonne (吨) labels and unit 2 sets kWh (度) labels; other values leave the
        // labels as the layout has them.
        switch (unit) {
            case 1:
                Units = "元/吨";
                tvUnit.setText("吨");
                tvUnits.setText("吨");
                break;
            case 2:
                Units = "元/度";
                tvUnit.setText("度");
                tvUnits.setText("度");
                break;
        }
        Intent intent = getActivity().getIntent();
        ispush = intent.getBooleanExtra("ispush", false);
        if (ispush) {
            intent.getStringExtra("type");
            id = intent.getIntExtra("id", 0);
        }

        // Only the exact value "water" takes the water branch, and every other type is handled as
        // electricity.
        if (type.equals("water")) {  //水费
            if (mode.equals("1")) {   //预付费
                tvTag.setText("剩余水量");
                // Shows the rate with its unit suffix, for example "3.5元/吨"; the remaining amount
                // comes later in getAllowance.
                tvNoValue.setText(rate + Units);
                llContents.setVisibility(View.VISIBLE);
                LLBottom.setVisibility(View.VISIBLE);
                // Prepaid screens load the remaining allowance once, and no refresh listener is
                // set for them.
                getdata();
            } else {   //后付费
                tvTag.setText("当前单价");
                tvNoValue.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                rcyWaterPayment.setVisibility(View.VISIBLE);
                tvTime.setText("抄表日期");
                tvType.setText("用量(吨)");
                tvMoney.setText("总金额");
                tvPayState.setText("支付状态");
                tvUnit.setText(Units);
                // In postpaid mode tvRemaining shows the unit price and tvUnit shows the price
                // suffix, because no allowance request is made.
                tvRemaining.setText(rate);
                SinaRefreshView headerView = new SinaRefreshView(getActivity());
                mFresh.setHeaderView(headerView);
                mFresh.setOverScrollRefreshShow(false);
                mFresh.setEnableLoadmore(false);
                // startRefresh drives the header, and the listener set next loads the bill list;
                // onResume restarts this for mode "2".
                mFresh.startRefresh();
                mFresh.setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        super.onRefresh(refreshLayout);
                        getWaterPayList();
                    }
                });
            }
        } else {   //电
            if (mode.equals("1")) {   //预付费
                tvTag.setText("剩余电量");
                llContents.setVisibility(View.VISIBLE);
                LLBottom.setVisibility(View.VISIBLE);
                tvNoValue.setText(rate + Units);
                getdata();
            } else {  //后付费
                tvTag.setText("当前单价");
                tvNoValue.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                rcyWaterPayment.setVisibility(View.VISIBLE);
                tvTime.setText("抄表日期");
                tvType.setText("用量(度)");
                tvMoney.setText("总金额");
                tvPayState.setText("支付状态");
                tvRemaining.setText(rate);
                tvUnit.setText(Units);
                SinaRefreshView headerView = new SinaRefreshView(getActivity());
                mFresh.setHeaderView(headerView);
                mFresh.setOverScrollRefreshShow(false);
                mFresh.setEnableLoadmore(false);
                mFresh.startRefresh();
                mFresh.setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        super.onRefresh(refreshLayout);
                        getELePayList();
                    }
                });
            }
        }

    }

    /**
     * Requests the water bill list for one merchant; the answer arrives in WaterBilling.
     */
    private void getWaterPayList() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> fields = new ArrayMap<>();
        // Example: with ispush true, type "waterBill" and id 42, merchantId is "42"; in every
        // other case it is eleSerialId. type here is the field set from the fragment arguments.
        if (ispush) {
            if (!StringUtil.isEmpty(type) && type.equals("waterBill")) {
                fields.put("merchantId", id + "");
            } else {
                fields.put("merchantId", eleSerialId);
            }
        } else {
            fields.put("merchantId", eleSerialId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(fields);
        // The JSON map is DES-encoded with StringUtils.getKey() before PostParams is
        // base64-encoded as a whole.
        String des = DesUtil.encode(StringUtils.getKey(), json);
        postParams.setData(des);
        String data = AppUtils.base64Params(postParams);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", data);
        mPresenter.WaterBilling(param);
    }


    /**
     * Same as getWaterPayList, but it matches "eleBill" and reports to EleBilling.
     */
    private void getELePayList() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> fields = new ArrayMap<>();
        if (ispush) {
            if (!StringUtil.isEmpty(type) && type.equals("eleBill")) {
                fields.put("merchantId", id + "");
            } else {
                fields.put("merchantId", eleSerialId);
            }
        } else {
            fields.put("merchantId", eleSerialId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(fields);
        String des = DesUtil.encode(StringUtils.getKey(), json);
        postParams.setData(des);
        String data = AppUtils.base64Params(postParams);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", data);
        mPresenter.EleBilling(param);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Sends only uNo and dNo, with no data field; shows the loading overlay, and the result comes
     * back through getAllowance.
     */
    private void getdata() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", data);
        Loading.show(getActivity());
        mPresenter.getAllowance(param);
    }

    @Override
    public BasePresenter initPresenter() {
        return new MyPaymentFeesPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    public void getLoadView(LoadDataView loadView) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updatatypeUi(PaymentBean member) {

    }

    /**
     * Strips the double quotes around the returned value, so "\"12.5\"" becomes 12.5; an empty
     * result keeps the current text.
     */
    @Override
    public void getAllowance(String entity) {
        if (StringUtils.isEmpty(entity)) return;
        tvRemaining.setText(entity.replace("\"", ""));
    }

    @Override
    public void rechagehistorylist(WaterAndEleRechargeHistoryBean entity) {

    }


    @Override
    public void getPayRecords(PaymentRecordsBean entity) {

    }

    /**
     * Ends the refresh before the null check, so the spinner stops even when no bills are
     * returned.
     */
    @Override
    public void WaterBilling(WaterBillingBean entity) {
        if (mFresh != null)
            mFresh.finishRefreshing();
        if (entity.waterFeeBill == null) return;
        // The layout manager and a new adapter are set on every response, which replaces the list
        // shown before.
        rcyWaterPayment.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rcyWaterPayment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyWaterPayment.setItemAnimator(new DefaultItemAnimator());
        final BillingAdapter adp = new BillingAdapter(getActivity(), entity.waterFeeBill, type);
        rcyWaterPayment.setAdapter(adp);
        // A tap passes the adapter position as the id, and creatorder sends it as oldId with type
        // 1.
        adp.setOnItemClickListeners(position -> {
            creatorder(position, 1);
        });
    }


    /**
     * Same flow as WaterBilling for electricity bills; BillingAdapter2 takes no type, and taps
     * send type 2.
     */
    @Override
    public void EleBilling(EleBillingBean entity) {
        if (mFresh != null)
            mFresh.finishRefreshing();
        if (entity.eleFeeBill == null) return;
        rcyWaterPayment.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rcyWaterPayment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyWaterPayment.setItemAnimator(new DefaultItemAnimator());
        final BillingAdapter2 adp2 = new BillingAdapter2(getActivity(), entity.eleFeeBill);
        rcyWaterPayment.setAdapter(adp2);
        adp2.setOnItemClickListeners(position -> {
            creatorder(position, 2);
        });
    }

    @Override
    public void waterRecharge(PaymentRecordsBean entity) {

    }


    /**
     * Builds the mini program query from the order id and the type field, for example
     * "order_id=A1&pay_type=water".
     */
    @Override
    public void createorder(String order) {
        if (StringUtil.isEmpty(order)) return;
        do_WX("order_id=" + order + "&pay_type=" + type);
    }


    /**
     * Refuses an empty or blank amount; otherwise sends a prepaid order, in which the id argument
     * is not used.
     */
    private void onClick(View view) {
        if (StringUtils.isEmpty(etUserInput.getText().toString().trim())) {
            ToastUtils.showToast("请输入金额");
            return;
        }
        creatorder(id, 0);
    }

    /**
     * type1 0 builds a prepaid order from the typed amount, 1 and 2 pay an existing water or
     * electricity bill by oldId, and any other value sends an empty map.
     */
    private void creatorder(int id, int type1) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> fields = new ArrayMap<>();
        if (type1 == 0) {
            // Only the exact value "ele" selects type 2 with eleId; any other type, "water"
            // included, sends type 1 with waterId.
            if (type.equals("ele")) {
                fields.put("type", "2");
                fields.put("water_ele_id", eleId + "");
            } else {
                fields.put("type", "1");
                fields.put("water_ele_id", waterId + "");
            }
            // Both fields carry the typed text, but only the volume is trimmed.
            fields.put("water_charge_volume", etUserInput.getText().toString().trim());
            fields.put("amount", etUserInput.getText().toString());
        } else if (type1 == 1 || type1 == 2) {
            fields.put("type", type1 + "");
            fields.put("oldId", id + "");

        }
        Gson gson = new Gson();
        String json = gson.toJson(fields);
        String des = DesUtil.encode(StringUtils.getKey(), json);
        postParams.setData(des);
        String data = AppUtils.base64Params(postParams);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", data);
        Loading.show(getActivity());
        mPresenter.createorder(param);
    }

    /**
     * Opens the WeChat mini program payment page with the given query, or shows a toast and stops
     * when WeChat is not installed.
     */
    private void do_WX(String order) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序原始id
            // The query is appended directly to the page path, for example
            // "page/personal/pay/pay?order_id=A1&pay_type=ele".
            req.path = "page/personal/pay/pay?" + order;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //版本
            api.sendReq(req);
        }
    }

    /**
     * Each time the fragment resumes in postpaid mode "2", the bill list reloads through the
     * refresh listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(mode) && mode.equals("2")) {
            mFresh.startRefresh();
        }
    }
}
