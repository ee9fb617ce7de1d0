/*
 * Lets the user type a code and passes it on in one of two ways, chosen by the "type" string extra
 * that initData reads. That extra picks the toolbar title, back icon and hint. On commit, type
 * "2000" broadcasts the code with action "Business", and every other type opens
 * AddEquipmentActivity with the code as the "strs" extra. Either way the screen then finishes. A
 * text watcher swaps the commit button's background between two drawables as the field empties or
 * fills.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class InputCodeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Copied from the launching intent and read again on each commit, so it decides both the
     * screen setup and where the code goes.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");




        // The extra is required, because switching on a null String throws NullPointerException. A
        // value that matches no case leaves the toolbar uninitialised and the hint as the layout
        // sets it.
        switch (type){

            // Types "1000", "2001" and "1001" all get the same title, icon and hint; only "2000"
            // differs.
            case "1000":
            case "2001":
                ToolbarHelper.init(this, "添加设备", R.mipmap.back_icon, view -> finish());
                etCode.setHint("请输入设备编号");
                break;
            case "1001":
                ToolbarHelper.init(this, "添加设备", R.mipmap.back_icon, view -> finish());
                etCode.setHint("请输入设备编号");
                break;
            case "2000":
                ToolbarHelper.init(this, "输入市场", R.mipmap.icon_back, view -> finish());
                etCode.setHint("请输入市场识别码");
                break;

        }

        tvCommit.setOnClickListener(view -> {
            // Drops the tap when ClickUtil reports a fast click, so a double tap does not send the
            // code twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Only fully empty text is rejected here, and the code is sent untrimmed, spaces
            // included.
            if(etCode.getText().toString().isEmpty()){
                ToastUtils.showToast("请输入设备码");
            }else{

                if (type.equals("2000")) {
                    Intent intent = new Intent();
                    intent.putExtra("result_string",etCode.getText().toString());
                    // The broadcast names only an action, so it reaches whatever receivers are
                    // registered for "Business"; the code travels in "result_string".
                    intent.setAction("Business");
                    sendBroadcast(intent);
                } else {
                    // "types" is fixed to "input_code" and "type" is passed through unchanged, so
                    // AddEquipmentActivity gets the caller's mode alongside "strs".
                    startActivity(AddEquipmentActivity.class,new Intent().putExtra("types","input_code").putExtra("type",type).putExtra("strs",etCode.getText().toString()));
                }
                finish();
            }






        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed here, so whitespace-only input counts as empty and gets the
                // shape_login_blue1 background.
                if(StringUtil.isEmpty(etCode.getText().toString().trim())){

                    tvCommit.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue1));


                }else{

                    tvCommit.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue2));

                }
            }
        });
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }
}
