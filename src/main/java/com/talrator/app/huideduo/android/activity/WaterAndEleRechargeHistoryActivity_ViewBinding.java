/*
 * Assigns the activity's view fields from the layout by id and clears them again. The one-argument
 * constructor uses the window's decor view as the root for the lookups. Each lookup goes through
 * Utils.findRequiredViewAsType, which is given the field name for its error message. unbind nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class WaterAndEleRechargeHistoryActivity_ViewBinding implements Unbinder {
    private WaterAndEleRechargeHistoryActivity target;

    public WaterAndEleRechargeHistoryActivity_ViewBinding(WaterAndEleRechargeHistoryActivity target) {
        // Looks the views up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WaterAndEleRechargeHistoryActivity_ViewBinding(WaterAndEleRechargeHistoryActivity target, View source) {
        this.target = target;

        // Each view must exist under that id with that type; the quoted field name only labels the
        // error.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.mRcyTag = Utils.findRequiredViewAsType(source, R.id.mRcyTag, "field 'mRcyTag'", RecyclerView.class);
        target.mRcyRechargeMethod = Utils.findRequiredViewAsType(source, R.id.mRcyRechargeMethod, "field 'mRcyRechargeMethod'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaterAndEleRechargeHistoryActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the activity no longer holds them.
        target.tmToolBar = null;
        target.rcy = null;
        target.Fresh = null;
        target.drawer = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvReset = null;
        target.tvConfirm = null;
        target.llRight = null;
        target.mRcyTag = null;
        target.mRcyRechargeMethod = null;
    }
}
