/*
 * Shows the totals of one stock entry and the card and vehicle data from a scan, then takes an
 * exit weight and submits it as an out-of-stock request. newInstance stores both beans in the
 * arguments, and initUI reads them back to fill the views and wire the submit button.
 * postCaroutStock packs the request as encoded JSON and hands it to the presenter. The reply
 * returns through updateCaroutStockUi, which closes the host activity on success. Every other view
 * callback from the board contract is left empty here.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.GreenPayBean;
import com.talrator.app.huideduo.android.bean.ScannedCardBean;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

public class ScancarItemFragment extends BaseMVPFragment<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    /**
     * The views are filled in by ScancarItemFragment_ViewBinding, so they are non-null only
     * between binding and unbind.
     */
    @BindView(R.id.stock_item_rc)
    TextView stockItemRc;
    @BindView(R.id.stock_item_cc)
    TextView stockItemCc;
    @BindView(R.id.stock_item_sy)
    TextView stockItemSy;
    /**
     * This is the only user input; its trimmed text is sent as outStockWeight with no numeric
     * check.
     */
    @BindView(R.id.scan_car_text)
    EditText scanCarText;
    @BindView(R.id.scan_car_id)
    TextView scanCarId;
    @BindView(R.id.scancar_num)
    TextView scancarNum;
    @BindView(R.id.scancar_weight)
    TextView scancarWeight;
    @BindView(R.id.scan_car_btn)
    TextView scanCarBtn;

    /**
     * Both beans go into the arguments Bundle under the keys "stockBean" and "scannedCardBean".
     * initUI reads them back with those exact keys, so the two places must change together.
     */
    public static ScancarItemFragment newInstance(StockBean.ArrayBean stockBean , ScannedCardBean scannedCardBean) {
        Bundle args = new Bundle();
        args.putSerializable("stockBean", stockBean);
        args.putSerializable("scannedCardBean", scannedCardBean);
        ScancarItemFragment fragment = new ScancarItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // getArguments() is null if the fragment was not created through newInstance, so this line
        // and the next would throw.
        StockBean.ArrayBean stockBean = (StockBean.ArrayBean)getArguments().getSerializable("stockBean");
        ScannedCardBean scannedCardBean = (ScannedCardBean)getArguments().getSerializable("scannedCardBean");
        stockItemRc.setText(stockBean.getSum_total());
        stockItemCc.setText(stockBean.getOut_weight());
        stockItemSy.setText(stockBean.getSum_surplus());
        scanCarId.setText(scannedCardBean.getData().getEle_id());
        scancarNum.setText(scannedCardBean.getData().getCarNo());
        // The raw empty weight gets a unit suffix, so a value of "1500" is shown as "1500kg".
        scancarWeight.setText(scannedCardBean.getData().getEmptyWeight()+"kg");
        scanCarBtn.setOnClickListener(view1 -> {
            // Taps that ClickUtil.isFastClick reports as too quick are dropped, which stops double
            // submissions.
            if (ClickUtil.isFastClick()){return;}
            // Empty or whitespace-only input shows a toast and sends nothing; any other text is
            // sent as typed.
            if (scanCarText.getText().toString().trim().equals("")){showToast("请输入出场重量");return;}
            // bus_type_car is always "1" from this screen; version comes from the scanned card
            // bean, not the stock bean.
            postCaroutStock(scannedCardBean.getData().getEle_id(),scanCarText.getText().toString().trim(),stockBean.getCategory_id(),stockBean.getSubject_id(),"1",scannedCardBean.getVersion());
        });

    }

    /**
     * Puts the six fields into a map and serializes it to JSON. The JSON is encoded with DesUtil
     * under StringUtils.getKey() and set as the data of a PostParams that also carries uNo and
     * dNo. AppUtils.base64Params then wraps the whole thing. The presenter receives a one-entry
     * map keyed "data", and its answer comes back in updateCaroutStockUi.
     */
    private void postCaroutStock(String ele_id, String outStockWeight, String category_id, String subject_id, String bus_type_car, String version) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("cardId", ele_id);
        map.put("outStockWeight",outStockWeight);
        map.put("category_id",category_id);
        map.put("subject_id",subject_id);
        map.put("bus_type_car",bus_type_car);
        map.put("version",version);
        String json = new Gson().toJson(map);
        String s = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(s);
        String getparam = AppUtils.base64Params(params);
        Map<String , String > Pmap = new ArrayMap<>();
        Pmap.put("data",getparam);
        mPresenter.getCaroutStock(Pmap);
    }

    /**
     * Decodes the reply with DesUtil.decode and parses it as a GreenPayBean. Only code "200" gives
     * feedback, a success toast followed by closing the activity. Any other code returns silently.
     */
    @Override
    public void updateCaroutStockUi(String bean) {
        String base = DesUtil.decode(bean);
        Log.e("json","出场"+base);
        GreenPayBean greenPayBean = new Gson().fromJson(base, GreenPayBean.class);
        if (greenPayBean.getCode().equals("200")){
            showToast("交易成功");
            // finish() closes the whole host activity, not just this fragment.
            getActivity().finish();
        }

    }


    @Override
    public BasePresenter initPresenter() {
        return new BoardPresenter();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in ScancarItemFragment_ViewBinding, or binding
        // fails.
        return R.layout.fragment_scancar;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }


    @Override
    public void updateScannedCardUi(String bean) {

    }

    @Override
    public void updateCardGreenPayUi(String bean) {

    }

    @Override
    public void updateDeleteTranUi(String bean) {

    }

    @Override
    public void updateBondquotaInfoUi(String bean) {

    }

    @Override
    public void updateCardHeadInfoUi(String bean) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean bean) {

    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bean) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean bean) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean bean) {

    }

    @Override
    public void updateStockRecordUi(StockListBean bean) {

    }
}
