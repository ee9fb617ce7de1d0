/*
 * Records a payment-card trade for a chosen stock category, weight and amount. initData reads the
 * card id and version from the intent, wires the pay button and requests the category list.
 * updateCardHeadInfoUi fills the spinner and the parallel list. The pay button validates the input
 * and calls postFoodTrade, and updateCardGreenPayUi closes the page when the server returns code
 * "200".
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.GreenPayBean;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * DESC: 支付卡刷卡交易：选库存品类，填重量和金额，提交后页面关闭
 */
public class ScanPayActivity extends BaseMVPActivity<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    private Spinner spCategory;
    private EditText etWeight;
    private EditText etMoney;
    /**
     * Both values come from intent extras and are sent unchanged with every payment.
     */
    private String cardId;
    private String version;
    /**
     * Categories in spinner order, so the spinner's selected position picks the matching bean.
     */
    private final List<StockBean.ArrayBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanpay;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        cardId = getIntent().getStringExtra("card_id");
        version = getIntent().getStringExtra("card_version");
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        spCategory = findViewById(R.id.sp_category);
        etWeight = findViewById(R.id.et_weight);
        etMoney = findViewById(R.id.et_money);
        ((TextView) findViewById(R.id.tv_card_id)).setText(cardId);
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        findViewById(R.id.tv_pay).setOnClickListener(view -> {
            // Ignores rapid repeat taps, so one tap sends one payment.
            if (ClickUtil.isFastClick()) {
                return;
            }
            String weight = etWeight.getText().toString().trim();
            String money = etMoney.getText().toString().trim();
            // An empty list also blocks payment before categories load, so the get by selected
            // position below stays in range. Weight and amount are checked only for being
            // non-empty and are sent exactly as typed.
            if (list.isEmpty() || weight.equals("") || money.equals("")) {
                showToast("请选择品类并填写重量和金额");
                return;
            }
            postFoodTrade(list.get(spCategory.getSelectedItemPosition()), weight, money);
        });
        getCateList();
    }

    /*库存品类*/
    private void getCateList() {
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", data);
        mPresenter.getCardHeadInfo(params);
    }

    /*提交刷卡交易*/
    private void postFoodTrade(StockBean.ArrayBean stockBean, String weight, String money) {
        // Example payload: cardId, category_id and subject_id from the chosen category, weight
        // "12.5", money "80", plus the card version.
        Map<String, String> map = new ArrayMap<>();
        map.put("cardId", cardId);
        map.put("category_id", stockBean.getCategory_id());
        map.put("subject_id", stockBean.getSubject_id());
        map.put("weight", weight);
        map.put("money", money);
        map.put("version", version);
        Loading.show(this);
        mPresenter.getCardGreenPay(AppUtils.postData(new Gson().toJson(map)));
    }

    @Override
    public void updateCardHeadInfoUi(String json) {
        String s = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", "库存：" + s);
        // Cleared first, so a repeated load replaces the categories instead of appending to them.
        list.clear();
        list.addAll(new Gson().fromJson(s, StockBean.class).getArray());
        List<String> names = new ArrayList<>();
        for (StockBean.ArrayBean bean : list) {
            names.add(bean.getCategory());
        }
        // Names are added in list order, so spinner positions line up with list indices.
        spCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void updateCardGreenPayUi(String data) {
        // The payment response is decoded without an explicit key, unlike the category response.
        String s = DesUtil.decode(data);
        Log.e("json", "支付：" + s);
        GreenPayBean greenPayBean = new Gson().fromJson(s, GreenPayBean.class);
        // Only code "200" shows the toast and closes the page; any other code leaves the page open
        // with no message from this method.
        if (greenPayBean.getCode().equals("200")) {
            showToast("交易成功");
            finish();
        }
    }

    /**
     * The remaining board view callbacks do no work on this screen.
     */
    @Override
    public void updateExceptionOrderUi(ErrorBean errorBean) {

    }

    @Override
    public void updateScannedCardUi(String data) {

    }

    @Override
    public void updateStockRecordUi(StockListBean stockRecordList) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean settlementRecordsList) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean bondQuoTaRecordBean) {

    }

    @Override
    public void updateBondquotaInfoUi(String data) {

    }

    @Override
    public void updateCaroutStockUi(String data) {

    }

    @Override
    public void updateDeleteTranUi(String data) {

    }
}
