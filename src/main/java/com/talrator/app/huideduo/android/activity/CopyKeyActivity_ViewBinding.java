/*
 * Looks up each view that CopyKeyActivity marks with @BindView by its resource id and assigns it
 * to the matching field, then clears them all again on unbind. findRequiredViewAsType fails if an
 * id is missing or the view has another type, naming the quoted field in its message.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class CopyKeyActivity_ViewBinding implements Unbinder {
  private CopyKeyActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's layout.
   */
  public CopyKeyActivity_ViewBinding(CopyKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyKeyActivity_ViewBinding(CopyKeyActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.llDoc, "field 'llDoc'", RelativeLayout.class);
    target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tvKeyNum, "field 'tvKeyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyKeyActivity target = this.target;
    // Bindings can be cleared only once: target is nulled before the fields, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference keeps the activity from holding its views after unbind.
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.tvCopy = null;
    target.recycle = null;
    target.llDoc = null;
    target.tvKeyNum = null;
  }
}
