/*
 * Finds the list screen's views in a root view by resource id and stores each one in the matching
 * field of an InventoryDetailActivity. These fields include the toolbar parts, the list, the
 * search box, the two date labels, the reset and confirm buttons, the drawer panel and the drawer.
 * unbind clears them again. Every lookup is required, so the layout must contain all of these ids
 * with compatible view types; otherwise construction fails on the first mismatch.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;

public class InventoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind call throws.
   */
  private InventoryDetailActivity target;

  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target) {
    // Searches from the decor view, which contains both the toolbar and the drawer content, so
    // this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    // The search box, date labels, reset and confirm buttons sit inside the drawer panel, yet they
    // are found from the same root because the lookup searches the whole hierarchy.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The drawer is bound last, but the activity only uses it later in initData, so the binding
    // order does not matter to it.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    InventoryDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields that a new
    // binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so after unbind any view access from the activity sees null.
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.recycle = null;
    target.etSearch = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llRight = null;
    target.drawer = null;
  }
}
