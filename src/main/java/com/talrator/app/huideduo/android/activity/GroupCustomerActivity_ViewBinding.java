/*
 * Binds the toolbar, search box, list and group label of a GroupCustomerActivity to views found by
 * id under a root view, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. A missing id or a view of the wrong type makes construction fail.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class GroupCustomerActivity_ViewBinding implements Unbinder {
    private GroupCustomerActivity target;

    public GroupCustomerActivity_ViewBinding(GroupCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupCustomerActivity_ViewBinding(GroupCustomerActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupCustomerActivity target = this.target;
        // unbind works only once. After that the target is gone and another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are null afterwards, so nothing may use them after unbinding.
        target.tmToolBar = null;
        target.etSearch = null;
        target.mRcy = null;
        target.tvGroup = null;
    }
}
