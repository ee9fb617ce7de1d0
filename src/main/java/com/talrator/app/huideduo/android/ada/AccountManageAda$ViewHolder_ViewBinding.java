/*
 * Binds the seven views of one account row into the fields of AccountManageAda.ViewHolder, and
 * clears them on unbind. Construction does every lookup at once, and a second unbind throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class AccountManageAda$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the row holder until unbind and is null afterwards.
     */
    private AccountManageAda.ViewHolder target;

    public AccountManageAda$ViewHolder_ViewBinding(AccountManageAda.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout missing one of these ids, or holding a view of
        // another class, raises an exception that names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAuthManage = Utils.findRequiredViewAsType(source, R.id.tv_auth_manage, "field 'tvAuthManage'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.close_img = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'close_img'", ImageView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountManageAda.ViewHolder target = this.target;
        // A repeated unbind is rejected here because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvAuthManage = null;
        target.tvDelete = null;
        target.close_img = null;
        target.tv_remark = null;
    }
}
