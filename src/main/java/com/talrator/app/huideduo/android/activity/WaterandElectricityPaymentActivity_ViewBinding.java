/*
 * Binds the payment activity's five view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. unbind drops the activity
 * reference and nulls each field, and a second unbind throws.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;

public class WaterandElectricityPaymentActivity_ViewBinding implements Unbinder {
    private WaterandElectricityPaymentActivity target;

    public WaterandElectricityPaymentActivity_ViewBinding(WaterandElectricityPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaterandElectricityPaymentActivity_ViewBinding(WaterandElectricityPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.talTop = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'talTop'", TabLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRecords = Utils.findRequiredViewAsType(source, R.id.ivRecords, "field 'ivRecords'", ImageView.class);
    }

    @Override
    public void unbind() {
        WaterandElectricityPaymentActivity target = this.target;
        // target is cleared before the fields, so the null check makes a second unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.talTop = null;
        target.llTop = null;
        target.tvName = null;
        target.tvTitle = null;
        target.ivRecords = null;
    }
}
