/*
 * Binds the four text views of Top5Ada.ViewHolder by id and releases them again. The constructor
 * fails if tv_num, tv_name, tv_weight or tv_price is missing under source. unbind nulls those
 * fields and the target, so a second call throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class Top5Ada$ViewHolder_ViewBinding implements Unbinder {
    private Top5Ada.ViewHolder target;

    public Top5Ada$ViewHolder_ViewBinding(Top5Ada.ViewHolder target, View source) {
        this.target = target;

        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        Top5Ada.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvName = null;
        target.tvWeight = null;
        target.tvPrice = null;
    }
}
