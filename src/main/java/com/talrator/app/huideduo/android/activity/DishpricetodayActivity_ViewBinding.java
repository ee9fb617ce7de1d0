/*
 * Connects DishpricetodayActivity's @BindView fields to the views with matching ids under a root
 * view, and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup carries a field description for the error raised when a view is
 * missing or of the wrong type.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class DishpricetodayActivity_ViewBinding implements Unbinder {
    private DishpricetodayActivity target;

    public DishpricetodayActivity_ViewBinding(DishpricetodayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DishpricetodayActivity_ViewBinding(DishpricetodayActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
        target.cs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'cs'", ConstraintLayout.class);
        target.llAc = Utils.findRequiredViewAsType(source, R.id.llAc, "field 'llAc'", LinearLayout.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
        target.updateData = Utils.findRequiredViewAsType(source, R.id.updateData, "field 'updateData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DishpricetodayActivity target = this.target;
        // A second unbind throws because the first one nulled target; nulling each field leaves
        // the activity holding no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.rcy = null;
        target.Fresh = null;
        target.cs = null;
        target.llAc = null;
        target.tvUpdateTime = null;
        target.updateData = null;
    }
}
