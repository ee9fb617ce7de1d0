/*
 * Binds StoreOrderClodFragment's seven view fields from the given source view and nulls them again
 * on unbind.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;

public class StoreOrderClodFragment_ViewBinding implements Unbinder {
    private StoreOrderClodFragment target;

    /**
     * Every field is looked up as required, toolbar included, so a layout missing any of these
     * ids, or holding one with another view type, fails when the binding is built rather than on
     * first use.
     */
    public StoreOrderClodFragment_ViewBinding(StoreOrderClodFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    /**
     * Single use: the second call throws IllegalStateException because the first call cleared
     * target. Nulling the fields drops the fragment's references to its bound views, so fragment
     * code that runs after this must not touch them.
     */
    @Override
    public void unbind() {
        StoreOrderClodFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMenu2 = null;
        target.toolbar = null;
        target.recycle = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
    }
}
