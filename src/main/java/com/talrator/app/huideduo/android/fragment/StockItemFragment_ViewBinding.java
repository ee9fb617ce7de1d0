/*
 * Binds StockItemFragment's five view fields from an inflated view and clears them again. The
 * constructor looks up each id in the source view and casts the view to the field's type. unbind
 * nulls every field.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class StockItemFragment_ViewBinding implements Unbinder {
    private StockItemFragment target;

    public StockItemFragment_ViewBinding(StockItemFragment target, View source) {
        this.target = target;

        // A required lookup fails if the id is absent or the view has another type, so each of
        // these ids must exist in the bound layout.
        target.stockItemRc = Utils.findRequiredViewAsType(source, R.id.stock_item_rc, "field 'stockItemRc'", TextView.class);
        target.stockItemCc = Utils.findRequiredViewAsType(source, R.id.stock_item_cc, "field 'stockItemCc'", TextView.class);
        target.stockItemSy = Utils.findRequiredViewAsType(source, R.id.stock_item_sy, "field 'stockItemSy'", TextView.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    }

    /**
     * Works only once: a second call finds target null and throws IllegalStateException.
     * Afterwards the fragment's view fields are null, which is why StockItemFragment checks Fresh
     * before finishing a refresh.
     */
    @Override
    public void unbind() {
        StockItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stockItemRc = null;
        target.stockItemCc = null;
        target.stockItemSy = null;
        target.rcy = null;
        target.Fresh = null;
    }
}
