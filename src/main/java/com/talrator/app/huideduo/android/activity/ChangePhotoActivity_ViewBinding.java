/*
 * Binds the four views of ChangePhotoActivity's layout to its fields by id and clears them again
 * in unbind. The four are the toolbar, the photo, the change button and the save button. No
 * listeners are set here; the activity attaches its click handlers itself in initData.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangePhotoActivity_ViewBinding implements Unbinder {
    private ChangePhotoActivity target;

    /**
     * Searches the whole window's decor view, so the layout must already be set on the activity.
     */
    public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target, View source) {
        this.target = target;

        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePhotoActivity target = this.target;
        // A second call throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tmToolBar = null;
        target.ivPhoto = null;
        target.tvChange = null;
        target.tvSave = null;
    }
}
