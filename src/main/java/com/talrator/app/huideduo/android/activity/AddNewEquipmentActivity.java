/*
 * Entry screen whose scan button requests camera and vibrate permissions and, if they are granted,
 * opens ScanCodeActivity with the incoming "type" extra and closes itself. If they are denied, a
 * long toast asks the user to enable them in settings.
 */
package com.talrator.app.huideduo.android.activity;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddNewEquipmentActivity extends BaseActivity {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.iv_scan_add)
    TextView ivScanAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newadd_equipment;
    }

    String type;

    @Override
    protected void initData() {
        super.initData();
        // Read once and passed through unchanged to the scanner.
        type = getIntent().getStringExtra("type");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        ivScanAdd.setOnClickListener(v -> {
            // A tap flagged by ClickUtil.isFastClick is dropped, so only one permission request
            // and scanner launch happen.
            if (ClickUtil.isFastClick()) {
                // 双击事件
                return;
            }
            new RxPermissions(this)
                    .request(permissionsGroup)
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // Started without a result request and followed by finish, so
                                // leaving the scanner does not return to this screen.
                                startActivity(new Intent(AddNewEquipmentActivity.this, ScanCodeActivity.class).putExtra("type", type));
                                finish();
                            } else {
                                Toast.makeText(AddNewEquipmentActivity.this, "主人，我被禁止啦，去设置权限设置那把我打开哟", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }

    /**
     * Requested as a group; RxPermissions reports true only when all of them are granted.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE
    };

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }
}
