/*
 * Binds the activity's five view fields to views found by id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source, so the
 * activity's layout must already be set when it runs.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class OrderMrchantPhotoListActivity_ViewBinding implements Unbinder {
    private OrderMrchantPhotoListActivity target;

    public OrderMrchantPhotoListActivity_ViewBinding(OrderMrchantPhotoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderMrchantPhotoListActivity_ViewBinding(OrderMrchantPhotoListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the quoted
        // field name appears in that error.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderMrchantPhotoListActivity target = this.target;
        // A second unbind fails fast instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.recycle = null;
    }
}
