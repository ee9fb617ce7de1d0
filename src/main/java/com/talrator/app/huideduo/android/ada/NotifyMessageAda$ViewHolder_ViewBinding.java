/*
 * Looks up the title, content, time and background views of a notice row inside a given root view
 * and assigns them to a NotifyMessageAda.ViewHolder. unbind nulls those fields and throws
 * IllegalStateException if it is called again on the same binding.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class NotifyMessageAda$ViewHolder_ViewBinding implements Unbinder {
  private NotifyMessageAda.ViewHolder target;

  @UiThread
  public NotifyMessageAda$ViewHolder_ViewBinding(NotifyMessageAda.ViewHolder target, View source)
      {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if an ID is missing from the row layout or holds
    // a different widget type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what turns a repeated unbind into the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llBg = null;
  }
}
