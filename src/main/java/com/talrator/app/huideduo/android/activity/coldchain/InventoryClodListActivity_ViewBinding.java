/*
 * Fills the view fields of InventoryClodListActivity by looking up each view ID in a root view,
 * and clears those fields again in unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which is given the view ID, the field name for its error message and the
 * expected view type.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

/**
 * Keeps the bound activity in target so that unbind can reach the same instance later.
 */
public class InventoryClodListActivity_ViewBinding implements Unbinder {
    private InventoryClodListActivity target;

    @UiThread
    public InventoryClodListActivity_ViewBinding(InventoryClodListActivity target) {
        // Without a root view, the activity window's decor view is used, so every ID in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryClodListActivity_ViewBinding(InventoryClodListActivity target, View source) {
        this.target = target;

        // The fields are assigned in this order; a required view that is missing or has the wrong
        // type stops the binding at that field.
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryClodListActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so the binding keeps no reference
        // to the activity after it is unbound.
        this.target = null;

        // Every field bound in the constructor is set to null here; a field added to one list must
        // also be added to the other.
        target.rcy = null;
        target.Fresh = null;
        target.tmToolBar = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.etSearch = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvReset = null;
        target.tvConfirm = null;
        target.llRight = null;
        target.drawer = null;
    }
}
