/*
 * Binds the single spec text view of an AddNormAda row into its holder field. unbind clears that
 * field and throws if called a second time.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class AddNormAda$ViewHolder_ViewBinding implements Unbinder {
    private AddNormAda.ViewHolder target;

    public AddNormAda$ViewHolder_ViewBinding(AddNormAda.ViewHolder target, View source) {
        this.target = target;

        target.tvNorm = Utils.findRequiredViewAsType(source, R.id.tv_norm, "field 'tvNorm'", TextView.class);
    }

    @Override
    public void unbind() {
        AddNormAda.ViewHolder target = this.target;
        // Fails on a second unbind, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNorm = null;
    }
}
