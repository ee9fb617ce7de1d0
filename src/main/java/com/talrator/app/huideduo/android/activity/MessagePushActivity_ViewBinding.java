/*
 * Finds the activity's toolbar and tab layout by id, casts them to their types, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MessagePushActivity_ViewBinding implements Unbinder {
    private MessagePushActivity target;

    public MessagePushActivity_ViewBinding(MessagePushActivity target) {
        // Without an explicit view, the lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MessagePushActivity_ViewBinding(MessagePushActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.talTop = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'talTop'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MessagePushActivity target = this.target;
        // A second unbind fails here because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.talTop = null;
    }
}
