/*
 * Butter Knife binding for InverntoryClodAdapter.DataHolder that fills the holder's eight TextView
 * fields and its LinearLayout from a row view, and clears them again. Utils.findRequiredViewAsType
 * finds each view by id under source and casts it to the field's type. It throws if a view is
 * missing or has the wrong type. After unbind, the holder's view references are null and the
 * binding no longer refers to the holder.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InverntoryClodAdapter$DataHolder_ViewBinding implements Unbinder {
  private InverntoryClodAdapter.DataHolder target;

  public InverntoryClodAdapter$DataHolder_ViewBinding(InverntoryClodAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.guiz = Utils.findRequiredViewAsType(source, R.id.guiz, "field 'guiz'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.tvInTotal = Utils.findRequiredViewAsType(source, R.id.tv_in_total, "field 'tvInTotal'", TextView.class);
    target.tvOutTotal = Utils.findRequiredViewAsType(source, R.id.tv_out_total, "field 'tvOutTotal'", TextView.class);
    target.tvLastTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_total, "field 'tvLastTotal'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // View.findViewById also matches the view it is called on, so a row whose root has id
    // llContent satisfies this lookup.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InverntoryClodAdapter.DataHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.guiz = null;
    target.day = null;
    target.tvInTotal = null;
    target.tvOutTotal = null;
    target.tvLastTotal = null;
    target.address = null;
    target.time = null;
    target.llContent = null;
  }
}
