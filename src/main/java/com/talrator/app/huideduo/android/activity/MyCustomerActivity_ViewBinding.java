/*
 * Binds MyCustomerActivity's annotated view fields by looking up each id in a root view, and
 * clears them again on unbind. Construction does all lookups at once, so a layout missing any of
 * these ids fails here instead of at first use.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;

public class MyCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings were already cleared.
     */
    private MyCustomerActivity target;

    public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
        // With no root view given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
        this.target = target;

        // Each lookup is required and checked against the field's type; the quoted field name is
        // passed along with the id and type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCustomerActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so that any later unbind call sees the cleared state.
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolbar = null;
        target.tvTotal = null;
        target.tvToday = null;
        target.recycle = null;
        target.etSearch = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.llFilter = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
    }
}
