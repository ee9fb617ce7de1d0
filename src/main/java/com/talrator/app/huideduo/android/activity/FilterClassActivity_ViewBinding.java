/*
 * Looks up the category filter screen's toolbar, search box, side bar and list by id into the
 * activity's fields, and sets them back to null on unbind.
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

/**
 * 筛选分类
 */
public class FilterClassActivity_ViewBinding implements Unbinder {
    private FilterClassActivity target;
    public FilterClassActivity_ViewBinding(FilterClassActivity target) {
        // Roots the lookups at the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public FilterClassActivity_ViewBinding(FilterClassActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field it was meant for.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", WaveSideBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }
    @Override
    public void unbind() {
        FilterClassActivity target = this.target;
        // Unbinding twice throws, because the first call clears target before it sets the view
        // fields to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.etSearch = null;
        target.sideBar = null;
        target.mRecyclerView = null;
    }
}
