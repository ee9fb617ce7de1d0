/*
 * Binds the four view fields of a FilterNewClassActivity to views looked up by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root. Every lookup is required, so a missing id or a view of the wrong type fails
 * while the binding is being built.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.WaveSideBar;

public class FilterNewClassActivity_ViewBinding implements Unbinder {
    private FilterNewClassActivity target;

    /**
     * The decor view is only a usable root once the activity's content view has been set.
     */
    public FilterNewClassActivity_ViewBinding(FilterNewClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FilterNewClassActivity_ViewBinding(FilterNewClassActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", WaveSideBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilterNewClassActivity target = this.target;
        // A cleared binding has no target left, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.etSearch = null;
        target.sideBar = null;
        target.mRecyclerView = null;
    }
}
