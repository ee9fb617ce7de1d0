/*
 * Connects `UserFragment`'s annotated view fields to the views in its inflated layout and releases
 * them again. The constructor assigns each field directly, so those fields must not be private.
 * `unbind` nulls the fields out exactly once.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    /**
     * Each lookup finds the view by id and casts it to the declared type.
     * `Utils.findRequiredViewAsType` throws if the id is absent or the view has another type,
     * naming the field in the message.
     */
    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;

        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", LinearLayout.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.viewSetting = Utils.findRequiredViewAsType(source, R.id.viewSetting, "field 'viewSetting'", LinearLayout.class);
        target.rat_bar = Utils.findRequiredViewAsType(source, R.id.rat_bar, "field 'rat_bar'", RatingBar.class);
        target.msg_layout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msg_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // `target` is cleared before the fields, so a second `unbind` call throws
        // `IllegalStateException` instead of silently running again.
        UserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickname = null;
        target.tvUp = null;
        target.ivPhoto = null;
        target.recycle = null;
        target.viewSetting = null;
        target.rat_bar = null;
        target.msg_layout = null;
    }
}
