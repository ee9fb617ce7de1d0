/*
 * Purchase home screen: the toolbar back button closes it, four tiles open the record, stock,
 * board and error screens, and a scan button asks for camera and vibrate permission before
 * starting ScanCodeActivity for a result. A successful scan result carries the scanned text, which
 * is packed into an encrypted, base64-encoded request and handed to the BoardPresenter through
 * getScannedCard. The presenter's reply arrives in updateScannedCardUi, where it is decrypted and
 * parsed to choose between the pay screen and the car screen by card type. The other BoardContract
 * view callbacks do nothing here, and the views are bound with ButterKnife in onCreate.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.ScanCodeActivity;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostScanedCardBean;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.ScannedCardBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.presenter.BoardPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * DESC: 采购首页
 */

public class PurHomeActivity extends BaseMVPActivity<BoardContract.IBoardPresenter, BoardContract.IBoardModel> implements BoardContract.IBoardView {

    @Override
    protected int getLayoutId() {
        // Layout that must contain every id bound by the @BindView fields below.
        return R.layout.activity_purhome;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // No container is given for load-data views on this screen.
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    /**
     * Filled by ButterKnife.bind in onCreate through PurHomeActivity_ViewBinding; an id missing
     * from activity_purhome makes binding throw instead of leaving the field null.
     */
    @BindView(R.id.pur_record)
    LinearLayout purRecord;
    @BindView(R.id.pur_stock)
    LinearLayout purStock;
    @BindView(R.id.pur_board)
    LinearLayout purBoard;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.pur_scan)
    ImageView purScan;
    @BindView(R.id.pur_error)
    LinearLayout purError;

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });
        purScan.setOnClickListener(view -> {
            // isFastClick drops rapid repeat taps, so one burst of taps starts only one permission
            // request and one scanner.
            if (ClickUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
            // RxPermissions emits one Boolean for the whole group, true only when both CAMERA and
            // VIBRATE are granted.
            rxPermissions.request(permissionsGroup)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // The scanner gets REQUEST_CODE twice: as the request code, so
                                // onActivityResult can match the reply, and as the string "902" in
                                // the "type" extra, alongside purhometype=true.
                                startActivityForResult(new Intent(PurHomeActivity.this,
                                        ScanCodeActivity.class).
                                        putExtra("type", REQUEST_CODE + "").putExtra("purhometype", true), REQUEST_CODE);
                            } else {
                                // On denial the scanner is not opened and a long toast asks the
                                // user to enable the permission in settings.
                                Toast.makeText(PurHomeActivity.this, "主人，我被禁止啦，去设置权限设置那把我打开哟", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        // Each tile uses the same fast-click guard, then opens its screen through the base class
        // startActivity(Class).
        purRecord.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(RecordActivity.class);
        });
        purStock.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(StockActivity.class);
        });
        purBoard.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(BoardActivity.class);
        });
        purError.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(ErrorActivity.class);
        });
    }

    /**
     * Links the scanner launch to its result in onActivityResult; changing it must keep both uses
     * equal.
     */
    private static final int REQUEST_CODE = 902;
    /**
     * Requested together before every scan; both must be granted for the scanner to open.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE};

    @Override
    public BasePresenter initPresenter() {
        // BoardPresenter serves the BoardContract view callbacks implemented below, including
        // updateScannedCardUi.
        return new BoardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner replies with RESULT_OK are handled; cancelled scans and other request codes
        // are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A result with no extras is dropped silently.
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string and is submitted, and 2
                // shows a parse-failure toast. Any other value, including the 0 returned when the
                // key is absent, does nothing.
                if (bundle.getInt("result_type") == 1) {
                    PostScannedCardInfo(bundle.getString("result_string"));
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("解析二维码失败");
                }
            }
        }
    }

    /*提交扫描到的卡号*/
    private void PostScannedCardInfo(String cardId) {
        // Builds the request in layers: uNo and dNo go in plain, the card id is serialized to JSON
        // and encrypted with DesUtil using StringUtils.getKey, and the whole PostParams is then
        // base64-packed into a single "data" form field. Encryption must come before setData so
        // only ciphertext is sent.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostScanedCardBean postScanedCardBean = new PostScanedCardBean();
        postScanedCardBean.setCardId(cardId);
        String data = new Gson().toJson(postScanedCardBean);
        data = DesUtil.encode(StringUtils.getKey(), data);
        postParams.setData(data);
        String s = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        // The reply comes back through updateScannedCardUi.
        mPresenter.getScannedCard(map);
    }

    @Override
    public void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondquotaRecordBean) {

    }

    @Override
    public void updateTanRecordListUi(UnPaidBean unpaidrecord) {

    }

    @Override
    public void updateScannedCardUi(String scannedcard) {
        // The reply is encrypted like the request, so it is decoded before Gson parses it.
        String s = DesUtil.decode(scannedcard);
        Log.e("json", "扫描卡返回：" + s);
        ScannedCardBean cardBean = new Gson().fromJson(s, ScannedCardBean.class);
        // Only code "500" counts as failure and shows the server's message; every other code goes
        // on to read getData().
        if (cardBean.getCode().equals("500")) {
            showToast(cardBean.getMsg());
        } else {
            // cardType "1" opens ScanPayActivity with getCardIdM as card_id and the reply's
            // version; "2" passes the whole ScannedCardBean to ScanCarActivity. Any other type
            // does nothing.
            if (cardBean.getData().getCardType().equals("1")) {
                startActivity(new Intent(PurHomeActivity.this, ScanPayActivity.class).putExtra("card_id",
                        cardBean.getData().getCardIdM()).putExtra("card_version", cardBean.getVersion()));
            } else if (cardBean.getData().getCardType().equals("2")) {
                startActivity(new Intent(PurHomeActivity.this, ScanCarActivity.class).putExtra("card_bean"
                        , cardBean));
            }
        }

    }

    @Override
    public void updateCardHeadInfoUi(String cardheadinfo) {

    }

    @Override
    public void updateCardGreenPayUi(String cardpayinfo) {

    }

    /*车辆出库*/
    @Override
    public void updateCaroutStockUi(String data) {

    }

    /*删除临时交易(未支付)*/
    @Override
    public void updateDeleteTranUi(String data) {

    }

    @Override
    public void updateStockRecordUi(StockListBean toTempTraList) {

    }

    /*获取保证金*/
    @Override
    public void updateBondquotaInfoUi(String data) {

    }

    @Override
    public void updateSettlementRecordsUi(BondQuoTaRecordBean BondQuoTaInfoList) {

    }

    @Override
    public void updateExceptionOrderUi(ErrorBean errorBean) {

    }
}
