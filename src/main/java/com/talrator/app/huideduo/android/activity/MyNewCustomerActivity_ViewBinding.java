/*
 * Fills and clears the @BindView fields of MyNewCustomerActivity. Each of the ten fields is looked
 * up with findRequiredViewAsType, which fails at binding time if the id is missing or the view has
 * another type, and uses the field name in its message. unbind sets the same fields back to null
 * and may run only once.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyNewCustomerActivity_ViewBinding implements Unbinder {
    private MyNewCustomerActivity target;

    public MyNewCustomerActivity_ViewBinding(MyNewCustomerActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public MyNewCustomerActivity_ViewBinding(MyNewCustomerActivity target, View source) {
        this.target = target;

        // A required view that is missing fails here rather than as a null field later in
        // initData.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.tvCustomTotal = Utils.findRequiredViewAsType(source, R.id.tvCustomTotal, "field 'tvCustomTotal'", TextView.class);
        target.tvTodayNewAddCount = Utils.findRequiredViewAsType(source, R.id.tvTodayNewAddCount, "field 'tvTodayNewAddCount'", TextView.class);
        target.tvMyTotal = Utils.findRequiredViewAsType(source, R.id.tvMyTotal, "field 'tvMyTotal'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MyNewCustomerActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.tvCustomTotal = null;
        target.tvTodayNewAddCount = null;
        target.tvMyTotal = null;
        target.ivFilter = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
    }
}
