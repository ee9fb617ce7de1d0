/*
 * Binds a WareHouseAdapter.DataHolder's order-row views: the content container plus the time, id,
 * name, phone, type and ship-count text views, all found by id in the given root. unbind clears
 * them and drops the holder, throwing IllegalStateException if called again.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class WareHouseAdapter$DataHolder_ViewBinding implements Unbinder {
  private WareHouseAdapter.DataHolder target;

  /**
   * Used only for the order row: in WareHouseAdapter.DataHolder, ButterKnife binding runs only
   * when the root's id is llContent, because the footer layouts lack these views and a required
   * lookup would fail.
   */
  public WareHouseAdapter$DataHolder_ViewBinding(WareHouseAdapter.DataHolder target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.wh_time = Utils.findRequiredViewAsType(source, R.id.wh_time, "field 'wh_time'", TextView.class);
    target.wh_id = Utils.findRequiredViewAsType(source, R.id.wh_id, "field 'wh_id'", TextView.class);
    target.wh_name = Utils.findRequiredViewAsType(source, R.id.wh_name, "field 'wh_name'", TextView.class);
    target.wh_phone = Utils.findRequiredViewAsType(source, R.id.wh_phone, "field 'wh_phone'", TextView.class);
    target.wh_type = Utils.findRequiredViewAsType(source, R.id.wh_type, "field 'wh_type'", TextView.class);
    target.wh_shipnum = Utils.findRequiredViewAsType(source, R.id.wh_shipnum, "field 'wh_shipnum'", TextView.class);
  }

  @Override
  public void unbind() {
    WareHouseAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.wh_time = null;
    target.wh_id = null;
    target.wh_name = null;
    target.wh_phone = null;
    target.wh_type = null;
    target.wh_shipnum = null;
  }
}
