/*
 * Edits one cold-chain sub-account. The form is prefilled from the acc_* intent extras. A
 * test-report photo is picked, compressed and uploaded, and save() then sends the whole record.
 * Both the upload and the save go through the presenter. uploadSuccess stores the returned URL in
 * reportUrl, which save() requires, and updateAddAccountInfoUI handles the save reply. On success
 * a refresh MessageEvent is posted on EventBus and the screen closes, so listeners can reload
 * their data.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.SubAccountBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.presenter.AccountManageClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 *    desc   :  冷链子账号 完善/编辑信息：姓名、身份证、检测日期、地址和检测报告
 */
public class AddAccountManActivity extends BaseMVPActivity<AccountManageClodContract.IAccountManageClodPresenter, AccountManageClodContract.IAccountManageClodModel> implements AccountManageClodContract.IAccountManageClodView {
    private static final String TAG = "AddAccountManActivity";
    /**
     * Request code passed to the picture picker and matched in onActivityResult.
     */
    private static final int REQUEST_REPORT = 21;
    private TMBlueToolbar tmToolBar;
    private EditText etName;
    private TextView tvPhone;
    private EditText etIdcard;
    private TextView tvTestTime;
    private EditText etAddress;
    private ImageView ivReport;
    private TextView tvSave;

    /**
     * Taken unchanged from the acc_id extra and sent as app_id when saving.
     */
    private String accId;
    //检测报告地址
    private String reportUrl = "";

    @Override
    protected void initData() {
        super.initData();
        tmToolBar = findViewById(R.id.tmToolBar);
        etName = findViewById(R.id.et_name);
        tvPhone = findViewById(R.id.tv_phone);
        etIdcard = findViewById(R.id.et_idcard);
        tvTestTime = findViewById(R.id.tv_test_time);
        etAddress = findViewById(R.id.et_address);
        ivReport = findViewById(R.id.iv_report);
        tvSave = findViewById(R.id.tv_save);

        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        Intent intent = getIntent();
        accId = intent.getStringExtra("acc_id");
        etName.setText(intent.getStringExtra("acc_name"));
        tvPhone.setText(intent.getStringExtra("acc_phone"));
        etIdcard.setText(intent.getStringExtra("acc_idcard"));
        tvTestTime.setText(intent.getStringExtra("acc_time"));
        etAddress.setText(intent.getStringExtra("acc_add"));
        String url = intent.getStringExtra("acc_url");
        // An existing report URL is displayed and also counts as an uploaded report for save().
        // Without one, reportUrl stays empty and saving is refused until a photo is uploaded.
        if (!StringUtils.isEmpty(url)) {
            reportUrl = url;
            GlideLoadUtil.loadNormalImage(ivReport, url);
        }

        // The picker shows only the year, month and day columns. The chosen date is formatted by
        // TimeUtil.getTime and becomes the testDate field.
        tvTestTime.setOnClickListener(v -> new TimePickerBuilder(this, (date, view) -> tvTestTime.setText(TimeUtil.getTime(date)))
                .setSubmitText("完成")
                .setCancelText("取消")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", null, null, null)
                .build()
                .show());
        // The picked photo comes back in onActivityResult under REQUEST_REPORT.
        ivReport.setOnClickListener(v -> PictureSelector.create(this, REQUEST_REPORT)
                .selectPicture(false, 200, 200, 1, 1));
        tvSave.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            save();
        });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String idCard = etIdcard.getText().toString().trim();
        String testDate = tvTestTime.getText().toString().trim();
        // Name, ID card and test date are required. The address may be empty, in which case it is
        // sent as an empty string.
        if (name.isEmpty() || idCard.isEmpty() || testDate.isEmpty()) {
            showToast("请输入必填项!");
            return;
        }
        // This check runs after the text checks, so a form missing both kinds of input reports the
        // text fields first.
        if (reportUrl.isEmpty()) {
            showToast("请上传检测报告");
            return;
        }
        // This envelope also carries the endpoint path. The field map is JSON-serialised and
        // DES-encoded with the StringUtils key, and the whole object is then base64-encoded as the
        // single data entry.
        PostParamsClod cod = new PostParamsClod();
        cod.setuNo(StringUtils.getuNo());
        cod.setdNo(StringUtils.getdNo());
        cod.setUrl("/branchedAccount/updateAccountInfo");
        Map<String, String> map = new ArrayMap<>();
        map.put("app_id", accId);
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("testDate", testDate);
        map.put("address", etAddress.getText().toString().trim());
        map.put("testReport", reportUrl);
        cod.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", AppUtils.base64Params(cod));
        Loading.show(this, "提交中...");
        mPresenter.getAddAccountInfo(requestMap);
    }

    @Override
    public void updateAddAccountInfoUI(String data) {
        // The save reply arrives DES-encoded with the same key and is decoded before parsing.
        String json = DesUtil.decode(StringUtils.getKey(), data);
        Log.e(TAG, "json:" + json);
        DefultBean bean = getGson().fromJson(json, DefultBean.class);
        // Code 0 means success. Any other code shows the server message and keeps the form open
        // for correction.
        if (bean.getCode() == 0) {
            ToastUtils.showToast(bean.getData().getSuccessMsg());
            EventBus.getDefault().post(new MessageEvent("refresh"));
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored and nothing is uploaded.
        if (requestCode == REQUEST_REPORT && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            File file = new File(pictureBean.getPath());
            File image;
            try {
                // Scales the image to fit within 640x480 and saves it as JPEG at quality 60 in the
                // public Pictures directory, named after the original with a -compress suffix. If
                // compression throws IOException, the original file is uploaded instead.
                image = new Compressor(mContext)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(file, file.getName() + "-compress");
            } catch (IOException e) {
                e.printStackTrace();
                image = file;
            }
            uploadFile(image);
        }
    }

    private void uploadFile(File image) {
        PostParams p = new PostParams();
        p.setdNo(StringUtils.getdNo());
        p.setuNo(StringUtils.getuNo());
        // The file part is always labelled image/jpeg, including when the uncompressed original is
        // sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), image);
        // The multipart form has two parts. data holds only the base64-encoded user and device
        // numbers, with no encoded payload, and file holds the image under its own file name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", AppUtils.base64Params(p))
                .addFormDataPart("file", image.getName(), requestBody)
                .build();
        Loading.show(this);
        mPresenter.uploadImg(body);
    }

    @Override
    public void uploadSuccess(String data) {
        // The upload reply is decoded with the single-argument DesUtil.decode before its URL is
        // read.
        String json = DesUtil.decode(data);
        Log.e(TAG, "upload json:" + json);
        String url = getGson().fromJson(json, UploadFileBean.class).getUrl();
        // An empty URL leaves reportUrl and the preview unchanged, so a failed upload keeps any
        // earlier report.
        if (!StringUtils.isEmpty(url)) {
            reportUrl = url;
            GlideLoadUtil.loadNormalImage(ivReport, url);
        }
    }

    /**
     * The sub-account list, deletion, menu and device callbacks of the shared view interface have
     * empty bodies here.
     */
    @Override
    public void updateSubAccountList(SubAccountBean subAccount) {

    }

    @Override
    public void delAccountSuccess() {

    }

    @Override
    public void updateMenuListUi(String data) {

    }

    @Override
    public void updateAddMenuUi(String data) {

    }

    @Override
    public void updateDelMenuUi(String data) {

    }

    @Override
    public void updateAuthDeviceListUi(String data) {

    }

    @Override
    public void updateAuthDeviceSuccess() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account_man;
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
        return new AccountManageClodPresenter();
    }
}
