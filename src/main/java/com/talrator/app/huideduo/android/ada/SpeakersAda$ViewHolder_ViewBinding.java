/*
 * Wires the six TextView fields and the viewLine View of a SpeakersAda.ViewHolder to views found
 * by id in a row, and clears them in unbind. viewLine is found with findRequiredView, so a view of
 * any type satisfies it, while the other six must be TextViews. A second unbind throws
 * IllegalStateException because the first one has already set target to null.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class SpeakersAda$ViewHolder_ViewBinding implements Unbinder {
  private SpeakersAda.ViewHolder target;

  public SpeakersAda$ViewHolder_ViewBinding(SpeakersAda.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view tree lacks the id, so every id listed here must exist in the
    // row layout.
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
    SpeakersAda.ViewHolder target = this.target;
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
