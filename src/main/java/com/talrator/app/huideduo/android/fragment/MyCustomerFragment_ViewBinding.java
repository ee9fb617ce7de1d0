/*
 * Connects MyCustomerFragment to its layout by finding the required views under the given root and
 * assigning them to the fragment's rcy and Fresh fields; unbind later clears both.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class MyCustomerFragment_ViewBinding implements Unbinder {
    private MyCustomerFragment target;

    public MyCustomerFragment_ViewBinding(MyCustomerFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails with the quoted field name when the view is
        // missing or has another type.
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCustomerFragment target = this.target;
        // A second unbind call fails, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy = null;
        target.Fresh = null;
    }
}
