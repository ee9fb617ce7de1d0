/*
 * Connects PrinterFragment's five view fields to the views with matching ids in the given root
 * view, and clears them again on unbind.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;

public class PrinterFragment_ViewBinding implements Unbinder {
  private PrinterFragment target;

  /**
   * Each lookup is required: a missing or wrongly typed view fails here, and the field name
   * appears in the message.
   */
  public PrinterFragment_ViewBinding(PrinterFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.llDoc, "field 'llDoc'", LinearLayout.class);
  }

  /**
   * Works once; a second call throws because target has already been cleared. Nulling the fields
   * drops the fragment's references to the old view tree.
   */
  @Override
  public void unbind() {
    PrinterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.llDoc = null;
  }
}
