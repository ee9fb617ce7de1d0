/*
 * Looks up the ten text views of a SettlAdapter.DataHolder by id into its fields and nulls them
 * all on unbind, so the holder keeps no view references afterward.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class SettlAdapter$DataHolder_ViewBinding implements Unbinder {
  private SettlAdapter.DataHolder target;

  /**
   * source is the row root handed to ButterKnife.bind, which SettlAdapter calls only for a root
   * with id llContent.
   */
  public SettlAdapter$DataHolder_ViewBinding(SettlAdapter.DataHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or is not a TextView, naming the field in
    // the message, so the row layout needs all ten ids.
    target.unsetItmeId = Utils.findRequiredViewAsType(source, R.id.unset_itme_id, "field 'unsetItmeId'", TextView.class);
    target.unsetItemTime = Utils.findRequiredViewAsType(source, R.id.unset_item_time, "field 'unsetItemTime'", TextView.class);
    target.unsetItemName = Utils.findRequiredViewAsType(source, R.id.unset_item_name, "field 'unsetItemName'", TextView.class);
    target.unsetItemInfo = Utils.findRequiredViewAsType(source, R.id.unset_item_info, "field 'unsetItemInfo'", TextView.class);
    target.unsetItemMoney = Utils.findRequiredViewAsType(source, R.id.unset_item_money, "field 'unsetItemMoney'", TextView.class);
    target.unsetItemAll = Utils.findRequiredViewAsType(source, R.id.unset_item_all, "field 'unsetItemAll'", TextView.class);
    target.unsetItemSxf = Utils.findRequiredViewAsType(source, R.id.unset_item_sxf, "field 'unsetItemSxf'", TextView.class);
    target.unsetItemZnj = Utils.findRequiredViewAsType(source, R.id.unset_item_znj, "field 'unsetItemZnj'", TextView.class);
    target.unsetItmeCarnum = Utils.findRequiredViewAsType(source, R.id.unset_itme_carnum, "field 'unsetItmeCarnum'", TextView.class);
    target.unsetItemDay = Utils.findRequiredViewAsType(source, R.id.unset_item_day, "field 'unsetItemDay'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlAdapter.DataHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added to one list must be added to
    // the other.
    target.unsetItmeId = null;
    target.unsetItemTime = null;
    target.unsetItemName = null;
    target.unsetItemInfo = null;
    target.unsetItemMoney = null;
    target.unsetItemAll = null;
    target.unsetItemSxf = null;
    target.unsetItemZnj = null;
    target.unsetItmeCarnum = null;
    target.unsetItemDay = null;
  }
}
