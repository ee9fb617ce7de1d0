/*
 * Connects MystoreSettingActivity's five view fields to the views with matching ids, and clears
 * them again in unbind. unbind may run only once per binding.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MystoreSettingActivity_ViewBinding implements Unbinder {
    private MystoreSettingActivity target;

    /**
     * Searches from the window's decor view, which covers the whole activity content.
     */
    public MystoreSettingActivity_ViewBinding(MystoreSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MystoreSettingActivity_ViewBinding(MystoreSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different class.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.llSetUnitgoodsprice = Utils.findRequiredViewAsType(source, R.id.ll_set_unitgoodsprice, "field 'llSetUnitgoodsprice'", LinearLayout.class);
        target.llSetOrderprice = Utils.findRequiredViewAsType(source, R.id.ll_set_orderprice, "field 'llSetOrderprice'", LinearLayout.class);
        target.ivChangeState1 = Utils.findRequiredViewAsType(source, R.id.ivChangeState1, "field 'ivChangeState1'", ImageView.class);
        target.ivChangeState2 = Utils.findRequiredViewAsType(source, R.id.ivChangeState2, "field 'ivChangeState2'", ImageView.class);
    }

    @Override
    public void unbind() {
        MystoreSettingActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.llSetUnitgoodsprice = null;
        target.llSetOrderprice = null;
        target.ivChangeState1 = null;
        target.ivChangeState2 = null;
    }
}
