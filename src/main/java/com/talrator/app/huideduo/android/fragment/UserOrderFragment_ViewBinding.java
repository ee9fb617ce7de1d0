/*
 * Binds `UserOrderFragment`'s search icon and two tab buttons from its layout by id, and clears
 * them on `unbind`.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class UserOrderFragment_ViewBinding implements Unbinder {
    private UserOrderFragment target;

    /**
     * A missing id or wrong view type makes `findRequiredViewAsType` throw, naming the field.
     */
    public UserOrderFragment_ViewBinding(UserOrderFragment target, View source) {
        this.target = target;

        target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Clearing `target` first makes a second `unbind` throw rather than repeat.
        UserOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMenu2 = null;
        target.tab1 = null;
        target.tab2 = null;
    }
}
