/*
 * Assigns the seven annotated view fields of ChooseCustomerActivity by id, and nulls them again on
 * unbind. The one-argument constructor searches the window's decor view, and each lookup through
 * Utils.findRequiredViewAsType throws when its view is missing or has another type.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class ChooseCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null so a second unbind throws.
     */
    private ChooseCustomerActivity target;

    public ChooseCustomerActivity_ViewBinding(ChooseCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCustomerActivity_ViewBinding(ChooseCustomerActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.mRcy2 = Utils.findRequiredViewAsType(source, R.id.mRcy2, "field 'mRcy2'", RecyclerView.class);
        target.llBtn1 = Utils.findRequiredViewAsType(source, R.id.llBtn1, "field 'llBtn1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so a second call fails the check above.
        this.target = null;

        target.tmToolBar = null;
        target.etSearch = null;
        target.mRcy = null;
        target.tvChoose = null;
        target.tvConfirm = null;
        target.mRcy2 = null;
        target.llBtn1 = null;
    }
}
