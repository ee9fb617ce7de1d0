/*
 * Connects each view field of UserPushMessageActivity to its layout view by id and later clears
 * them. The two-argument constructor finds every view in source with ButterKnife's
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. The
 * one-argument form uses the window's decor view as source. unbind() nulls every field and the
 * stored target, so calling it twice throws IllegalStateException.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.EditTextWithScrollView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class UserPushMessageActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  private UserPushMessageActivity target;

  public UserPushMessageActivity_ViewBinding(UserPushMessageActivity target) {
    // The decor view contains the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserPushMessageActivity_ViewBinding(UserPushMessageActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditTextWithScrollView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.etSendContent = Utils.findRequiredViewAsType(source, R.id.etSendContent, "field 'etSendContent'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvSaveFile = Utils.findRequiredViewAsType(source, R.id.tvSaveFile, "field 'tvSaveFile'", TextView.class);
    target.tvChangMessageModel = Utils.findRequiredViewAsType(source, R.id.tvChangMessageModel, "field 'tvChangMessageModel'", ImageView.class);
    target.ivSelectorCustomer = Utils.findRequiredViewAsType(source, R.id.ivSelectorCustomer, "field 'ivSelectorCustomer'", ImageView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserPushMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.etTitle = null;
    target.etInfo = null;
    target.mRcy = null;
    target.etSendContent = null;
    target.tvCommit = null;
    target.tvSaveFile = null;
    target.tvChangMessageModel = null;
    target.ivSelectorCustomer = null;
    target.tvPreview = null;
    target.llTop = null;
  }
}
