/*
 * Finds the draft list and refresh layout by id in the given view, assigns them to the fragment's
 * fields, and clears them on unbind.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.BottomRecyclerViews;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;

public class DraftFragment_ViewBinding implements Unbinder {
    private DraftFragment target;

    public DraftFragment_ViewBinding(DraftFragment target, View source) {
        this.target = target;

        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerViews.class);

        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DraftFragment target = this.target;
        // Unbinding twice is an error because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy = null;

        target.Fresh = null;
    }
}
