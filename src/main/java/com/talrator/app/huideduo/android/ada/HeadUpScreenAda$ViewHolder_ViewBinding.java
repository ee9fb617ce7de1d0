/*
 * Finds the seven views of a heads-up screen device row in the given root view and assigns them to
 * the holder's fields. unbind clears the fields again. The six text views must exist and be
 * TextViews or the lookup throws. viewLine only has to exist, so any View type is accepted.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class HeadUpScreenAda$ViewHolder_ViewBinding implements Unbinder {
  private HeadUpScreenAda.ViewHolder target;

  public HeadUpScreenAda$ViewHolder_ViewBinding(HeadUpScreenAda.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAssociatedDevice = Utils.findRequiredViewAsType(source, R.id.tv_associated_device, "field 'tvAssociatedDevice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    HeadUpScreenAda.ViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvAssociatedDevice = null;
    target.tvCount = null;
    target.viewLine = null;
  }
}
