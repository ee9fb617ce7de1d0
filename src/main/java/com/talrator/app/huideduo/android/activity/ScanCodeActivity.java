/*
 * Lets the user supply a code either by typing it or by handing off to any installed app that
 * answers the scan intent, and routes both paths into result(). If the screen was opened with the
 * starttype or purhometype flag, the code goes back to the caller. Otherwise a successful code is
 * forwarded, with the incoming type extra, to the equipment-adding screen. The manual-input button
 * is shown only in that second mode.
 */
package com.talrator.app.huideduo.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

/**
 * 扫码：输入二维码下方的编码，或交给装在手机上的扫码应用用相机扫。结果放在 result_type（1 成功，2 解析失败）
 * 和 result_string 里：带 starttype / purhometype 打开的（startActivityForResult）原路返回，
 * 其余（添加设备）带着 type 打开 AddEquipmentActivity；添加设备时“手动输入”打开输入设备码的页面
 * （打印机 1002 为 InputPrintCodeActivity，其余 InputCodeActivity）。
 */
public class ScanCodeActivity extends BaseActivity {

    // 扫码应用（如 Barcode Scanner）的扫码入口和结果字段
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    /**
     * Request code that ties the scan launch to the check in onActivityResult; results with any
     * other request code are ignored.
     */
    private static final int REQUEST_SCAN = 1;

    private EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        etCode = findViewById(R.id.et_code);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // Repeated taps that ClickUtil.isFastClick flags are dropped, so the same code is not
            // forwarded twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            String code = etCode.getText().toString().trim();
            if (StringUtil.isEmpty(code)) {
                ToastUtils.showToast("请输入编码");
                return;
            }
            result(1, code);
        });
        // Uses the same flag test as result(). In caller-return mode the manual-input shortcut is
        // hidden, because that path finishes without calling setResult.
        boolean forResult = getIntent().getBooleanExtra("starttype", false) || getIntent().getBooleanExtra("purhometype", false);
        findViewById(R.id.tv_input).setVisibility(forResult ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_input).setOnClickListener(v -> {
            String type = getIntent().getStringExtra("type");
            // The type extra is passed through unchanged and also chooses the input page.
            // Finishing afterwards takes this scanner off the back stack.
            startActivity("1002".equals(type) ? InputPrintCodeActivity.class : InputCodeActivity.class, new Intent().putExtra("type", type));
            finish();
        });
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            try {
                // Whichever installed app handles the action receives this intent. If none does,
                // ActivityNotFoundException is thrown and the user is pointed back to typing.
                startActivityForResult(new Intent(SCAN_ACTION), REQUEST_SCAN);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast("没有可用的扫码应用，请输入编码");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, meaning any result code other than RESULT_OK, changes nothing and
        // leaves the user on this screen.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            String code = data == null ? null : data.getStringExtra("SCAN_RESULT");
            // A null intent, or a missing or empty SCAN_RESULT, is reported as result type 2 with
            // a null code.
            if (StringUtil.isEmpty(code)) {
                result(2, null);
            } else {
                result(1, code);
            }
        }
    }

    private void result(int resultType, String code) {
        Intent intent = getIntent();
        // In caller-return mode, success and failure both go back with RESULT_OK, so the caller
        // must read result_type rather than the result code.
        if (intent.getBooleanExtra("starttype", false) || intent.getBooleanExtra("purhometype", false)) {
            setResult(RESULT_OK, new Intent().putExtra("result_type", resultType).putExtra("result_string", code));
        } else if (resultType == 1) {
            startActivity(AddEquipmentActivity.class, new Intent().putExtra("type", intent.getStringExtra("type"))
                    .putExtra("result_type", resultType).putExtra("result_string", code));
        } else {
            // Outside caller-return mode, a failed scan returns before finish(), so the user stays
            // here and can try again.
            ToastUtils.showToast("解析二维码失败");
            return;
        }
        finish();
    }
}
