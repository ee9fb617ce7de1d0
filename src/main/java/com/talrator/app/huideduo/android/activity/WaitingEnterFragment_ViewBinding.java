/*
 * Fills and clears the two @BindView fields of WaitingEnterFragment, rcy and Fresh, by looking up
 * their ids in the given root view.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class WaitingEnterFragment_ViewBinding implements Unbinder {
    private WaitingEnterFragment target;

    public WaitingEnterFragment_ViewBinding(WaitingEnterFragment target, View source) {
        this.target = target;
        // A missing view or one of the wrong type makes this lookup throw, and the error names the
        // field.
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WaitingEnterFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcy = null;
        target.Fresh = null;
    }
}
