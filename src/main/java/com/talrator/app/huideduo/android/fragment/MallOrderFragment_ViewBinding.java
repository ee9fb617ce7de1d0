/*
 * Binds MallOrderFragment's view fields to the views in its inflated layout by id, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has another type, and
 * the message names the field that could not be bound.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class MallOrderFragment_ViewBinding implements Unbinder {
    private MallOrderFragment target;

    public MallOrderFragment_ViewBinding(MallOrderFragment target, View source) {
        this.target = target;

        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Unbinding works only once: target is set to null, so a second call throws. Nulling the
        // fields releases the fragment's references to its views.
        MallOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcy = null;
        target.Fresh = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
    }
}
