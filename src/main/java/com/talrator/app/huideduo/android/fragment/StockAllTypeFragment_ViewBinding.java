/*
 * Looks up the close icon and the grid by id for StockAllTypeFragment, failing with the field name
 * if either is missing, and unbind clears both fields.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class StockAllTypeFragment_ViewBinding implements Unbinder {
    private StockAllTypeFragment target;

    public StockAllTypeFragment_ViewBinding(StockAllTypeFragment target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StockAllTypeFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.recycle = null;
    }
}
