/*
 * Fills SmartPropertyActivity's toolbar and its two image-button fields from a root view and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup goes through Utils.findRequiredViewAsType, which takes a field description for its
 * failure message.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class SmartPropertyActivity_ViewBinding implements Unbinder {
    private SmartPropertyActivity target;

    public SmartPropertyActivity_ViewBinding(SmartPropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartPropertyActivity_ViewBinding(SmartPropertyActivity target, View source) {
        this.target = target;

        // ele_water_btn and htBtn are looked up as ImageView, so the views with these IDs must
        // have a compatible type.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.ele_water_btn = Utils.findRequiredViewAsType(source, R.id.ele_water_btn, "field 'ele_water_btn'", ImageView.class);
        target.htBtn = Utils.findRequiredViewAsType(source, R.id.ht_btn, "field 'htBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        SmartPropertyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.tmToolBar = null;
        target.ele_water_btn = null;
        target.htBtn = null;
    }
}
