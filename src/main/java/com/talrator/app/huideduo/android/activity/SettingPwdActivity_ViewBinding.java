/*
 * Fills SettingPwdActivity's seven view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * looks up each ID with Utils.findRequiredViewAsType, passing the field description used in its
 * failure message. unbind works once; a second call throws IllegalStateException because target
 * has already been nulled.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class SettingPwdActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private SettingPwdActivity target;

    public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingPwdActivity_ViewBinding(SettingPwdActivity target, View source) {
        this.target = target;

        // Each ID must exist under source with a compatible type. For example, etPhones is bound
        // as a plain TextView, not an EditText.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.etPhones = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhones'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the null check above.
        this.target = null;

        target.tmToolBar = null;
        target.etPhones = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPwd = null;
        target.etPwdConfirm = null;
        target.tvConfirm = null;
    }
}
