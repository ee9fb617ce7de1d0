/*
 * Takes a 12-character device code typed into one field, shows it split into six two-character
 * boxes, and forwards it as a colon-joined string. The text watcher rebuilds the boxes on every
 * change and strips any spaces, so the field never keeps a space. The commit button and the
 * keyboard's Done action both require exactly 12 characters. They read the boxes rather than the
 * field and open AddEquipmentActivity with "strs" set to the joined pairs. getDeviceId packs a URL
 * into an encoded request and hands it to the presenter's bindDevice.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostDeciveIdBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.presenter.DevicePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

public class InputPrintCodeActivity extends BaseMVPActivity<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel> implements DeviceContract.IDeviceView {


   @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
   @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Read from the launching intent and passed to AddEquipmentActivity unchanged; nothing in this
     * class branches on its value.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_print_code;
    }

    @Override
    protected void initData() {
        super.initData();

        type = getIntent().getStringExtra("type");

        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        tmToolBar.getTvTitle().setText("添加设备");

        // The keyboard's Done action submits with the same 12-character check and colon
        // formatting that the button applies.
        etCode.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only Done is handled and consumed by returning true; other actions return false so
            // the editor's default handling still runs.
            if(i == EditorInfo.IME_ACTION_DONE){
                if(etCode.getText().toString().isEmpty()){
                    ToastUtils.showToast("请输入设备码");

                }else if(etCode.getText().toString().length()!=12){
                    ToastUtils.showToast("请输入正确的设备码");
                }else{
                    // Uses the same extras as the commit button. The boxes are read instead of the
                    // field, so they are only correct once the watcher has run for the current
                    // text.
                    startActivity(AddEquipmentActivity.class,new Intent().putExtra("types","input_code").putExtra("type",type).putExtra("strs",tv1.getText().toString()+":"+tv2.getText().toString()+":"+tv3.getText().toString()+":"+tv4.getText().toString()+":"+tv5.getText().toString()+":"+tv6.getText().toString()));

                    finish();

                }
                return true;
            }
            return false;
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs in onTextChanged and trims the text, so whitespace-only input counts
                // as empty for the background choice.
                if(StringUtil.isEmpty(etCode.getText().toString().trim())){

                    tvCommit.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue1));


                }else{

                    tvCommit.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue2));

                }

                // Spaces are removed by rewriting the field. setText fires this watcher again with
                // the space-free text, and that second pass fills the boxes. Example: "A1 B2"
                // splits to ["A1","B2"] and becomes "A1B2". Consecutive spaces only add empty
                // pieces, which append nothing.
                if(s.toString().contains(" ")){
                    String[] trim =  s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < trim.length; i++) {
                        stringBuffer.append(trim[i]);
                    }
                    etCode.setText(stringBuffer.toString());
                    etCode.setSelection(start);
                }else{

                    // All six boxes are cleared first, so deleting characters never leaves stale
                    // pairs behind.
                    tv1.setText("");
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                    tv5.setText("");
                    tv6.setText("");

                    // Boxes take two characters each, in order, and an odd length leaves a single
                    // character in the last filled box. Example: length 5 "A1B2C" gives A1, B2, C.
                    // Length 0 or more than 12 falls to default and leaves every box empty; such
                    // lengths also fail the submit check.
                    switch (s.length()) {
                        case 1:
                        case 2:
                            { tv1.setText(s); }
                            break;
                        case 3:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 3));
                            }
                            break;
                        case 4:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                            }
                            break;
                        case 5:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 5));
                            }
                            break;
                        case 6:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                            }
                            break;
                        case 7:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                                tv4.setText(s.subSequence(6, 7));
                            }
                            break;
                        case 8:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                                tv4.setText(s.subSequence(6, 8));
                            }
                            break;

                        case 9:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                                tv4.setText(s.subSequence(6, 8));
                                tv5.setText(s.subSequence(8, 9));
                            }
                            break;
                        case 10:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                                tv4.setText(s.subSequence(6, 8));
                                tv5.setText(s.subSequence(8, 10));
                            }
                            break;
                        case 11:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                                tv4.setText(s.subSequence(6, 8));
                                tv5.setText(s.subSequence(8, 10));
                                tv6.setText(s.subSequence(10, 11));
                            }
                            break;
                        case 12:
                            {
                                tv1.setText(s.subSequence(0, 2));
                                tv2.setText(s.subSequence(2, 4));
                                tv3.setText(s.subSequence(4, 6));
                                tv4.setText(s.subSequence(6, 8));
                                tv5.setText(s.subSequence(8, 10));
                                tv6.setText(s.subSequence(10, 12));
                            }
                            break;
                        default:break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvCommit.setOnClickListener(view -> {
            // Ignores taps that ClickUtil reports as too fast, so AddEquipmentActivity is not
            // started twice.
            if (ClickUtil.isFastClick()) {
                return ;
            }
            if(etCode.getText().toString().isEmpty()){
                ToastUtils.showToast("请输入设备码");
            }else{
                // Length is measured on the field, which holds no spaces once the watcher has run,
                // so 12 means every box holds two characters.
                if(etCode.getText().toString().length()!=12){
                    ToastUtils.showToast("请输入正确的设备码");
                }else{


                    String s = tv1.getText().toString();
                    String s2 = tv2.getText().toString();
                    String s3 = tv3.getText().toString();
                    String s4 = tv4.getText().toString();
                    String s5 = tv5.getText().toString();
                    String s6 = tv6.getText().toString();

                    // Example: the field "A1B2C3D4E5F6" fills the boxes A1 through F6, so "strs"
                    // becomes "A1:B2:C3:D4:E5:F6".
                    startActivity(AddEquipmentActivity.class,new Intent().putExtra("types","input_code").putExtra("type",type).putExtra("strs",s+":"+s2+":"+s3+":"+s4+":"+s5+":"+s6));

                    finish();


                }
            }
        });

    }

    /**
     * Builds the bindDevice request. uNo and dNo are set directly. The URL is wrapped in a
     * PostDeciveIdBean, turned into JSON with Gson and passed through DesUtil.encode with
     * StringUtils.getKey(). The whole PostParams then goes through AppUtils.base64Params and is
     * sent as the single "data" entry of the map.
     */
    private void getDeviceId(String url) {
        PostParams postParams  = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostDeciveIdBean bean = new PostDeciveIdBean();
        bean.setBinurl(url);

        postParams.setData(DesUtil.encode(StringUtils.getKey(),
                new Gson().toJson(bean)));
        String base64Params = AppUtils.base64Params(postParams);
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("data", base64Params);
        // Shows the loading indicator before the request is handed to the presenter.
        Loading.show(this);
        mPresenter.bindDevice(paramsMap);
    }
    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * Supplies a DevicePresenter as this screen's presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }
    @Override
    protected void getLoadView(LoadDataView loadDataView) {
    }

    @Override
    public void updateShopInfoUi(String data) {

    }

    @Override
    public void updateDeviceListUi(String data) {

    }

    @Override
    public void updateRelationListUi(String data) {

    }

    @Override
    public void updateRelationSuccess(String data) {

    }

    @Override
    public void saveDeviceSuccess() {

    }

    @Override
    public void bindDeviceSuccess(String data) {
    }

    @Override
    public void bindDeviceFail(String data) {
    }
}
