/*
 * Connects the nine view fields of SubAccManAdapter.DataHolder to views inside a row layout, and
 * later releases them. The constructor looks up each id under the given source view and stores the
 * typed view in the holder. unbind nulls the same fields and its own target reference, so each
 * binding can be released only once.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class SubAccManAdapter$DataHolder_ViewBinding implements Unbinder {
    private SubAccManAdapter.DataHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing under source or
     * has the wrong view type, so the bound layout must contain all nine ids.
     */
    public SubAccManAdapter$DataHolder_ViewBinding(SubAccManAdapter.DataHolder target, View source) {
        this.target = target;

        target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", TextView.class);
        target.isCommit = Utils.findRequiredViewAsType(source, R.id.is_commit, "field 'isCommit'", TextView.class);
        target.del_img = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'del_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        SubAccManAdapter.DataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call hit the exception above
        // instead of repeating the work.
        this.target = null;

        target.tvNames = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvIdcard = null;
        target.tvDays = null;
        target.tvType = null;
        target.editInfo = null;
        target.isCommit = null;
        target.del_img = null;
    }
}
