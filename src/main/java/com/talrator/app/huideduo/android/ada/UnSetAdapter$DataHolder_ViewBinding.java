/*
 * Finds the ten text views that an UnSetAdapter DataHolder uses under a given root view, stores
 * them in the matching fields, and nulls them again on unbind. The constructor does every lookup
 * at once, and unbind may run only once per instance.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class UnSetAdapter$DataHolder_ViewBinding implements Unbinder {
  private UnSetAdapter.DataHolder target;

  public UnSetAdapter$DataHolder_ViewBinding(UnSetAdapter.DataHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not a TextView, and the
    // error names the quoted field. A layout missing any of the ten ids therefore fails here.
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
    UnSetAdapter.DataHolder target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to these views.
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
