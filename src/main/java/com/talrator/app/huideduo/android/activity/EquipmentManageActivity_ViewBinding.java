/*
 * Looks up the equipment screen's toolbar, tab layout and view pager by id into the activity's
 * fields, and sets those fields back to null on unbind.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

/**
 * 设备配置管理
 */
public class EquipmentManageActivity_ViewBinding implements Unbinder {
    private EquipmentManageActivity target;

    public EquipmentManageActivity_ViewBinding(EquipmentManageActivity target) {
        // Roots the lookups at the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public EquipmentManageActivity_ViewBinding(EquipmentManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // message names the field.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.taba = Utils.findRequiredViewAsType(source, R.id.tab, "field 'taba'", SlidingTabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    }
    @Override
    public void unbind() {
        EquipmentManageActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.taba = null;
        target.vpMain = null;
    }
}
