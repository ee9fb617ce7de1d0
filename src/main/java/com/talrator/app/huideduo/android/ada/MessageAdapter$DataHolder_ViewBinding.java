/*
 * Looks up the five message-row views of a MessageAdapter.DataHolder by id and stores them in its
 * fields; each lookup fails if its view is absent or of the wrong type. unbind sets those fields
 * back to null and throws if the bindings were already cleared. The holder's goods_recover_sorry
 * and lodding fields are not touched here.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MessageAdapter$DataHolder_ViewBinding implements Unbinder {
  private MessageAdapter.DataHolder target;

  public MessageAdapter$DataHolder_ViewBinding(MessageAdapter.DataHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.ivSendState = Utils.findRequiredViewAsType(source, R.id.ivSendState, "field 'ivSendState'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPreview = null;
    target.ivSendState = null;
  }
}
