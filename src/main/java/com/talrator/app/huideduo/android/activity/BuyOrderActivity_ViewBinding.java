/*
 * Connects BuyOrderActivity's @BindView fields to views in a given root. The constructor looks up
 * each id and casts the view to the field's type, and unbind clears those fields again. Binding
 * must come before any use of the fields, and unbind may run only once.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

/**
 * Keeps the bound activity only until unbind, which uses the null field to detect a second call.
 */
public class BuyOrderActivity_ViewBinding implements Unbinder {
    private BuyOrderActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every one of the fifteen ids must exist in source with a compatible view type.
     * findRequiredViewAsType fails with a message naming the field otherwise.
     */
    public BuyOrderActivity_ViewBinding(BuyOrderActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.buyRecycle = Utils.findRequiredViewAsType(source, R.id.buy_recycle, "field 'buyRecycle'", XRecyclerView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tv_online_ok = Utils.findRequiredViewAsType(source, R.id.tv_online_ok, "field 'tv_online_ok'", ImageView.class);
        target.tv_offline_ok = Utils.findRequiredViewAsType(source, R.id.tv_offline_ok, "field 'tv_offline_ok'", ImageView.class);
    }

    @Override
    public void unbind() {
        BuyOrderActivity target = this.target;
        // A second unbind throws, because the first one nulls target on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound view field so the activity no longer holds the views after unbinding.
        target.tmToolBar = null;
        target.buyRecycle = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvOnline = null;
        target.tvOffline = null;
        target.tvReset = null;
        target.tvConfirm = null;
        target.llRight = null;
        target.drawer = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.tv_online_ok = null;
        target.tv_offline_ok = null;
    }
}
