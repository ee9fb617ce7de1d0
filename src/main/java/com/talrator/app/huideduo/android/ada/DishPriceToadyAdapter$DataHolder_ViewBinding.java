/*
 * Looks up six views in a row's view tree by resource id and stores them in the holder's fields,
 * then clears those fields again on unbind. The constructor does all lookups at once. unbind may
 * be called only once: a second call throws because target has already been set to null.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class DishPriceToadyAdapter$DataHolder_ViewBinding implements Unbinder {
  private DishPriceToadyAdapter.DataHolder target;

  public DishPriceToadyAdapter$DataHolder_ViewBinding(DishPriceToadyAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so the source must be the data-row layout and not a footer or empty view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBigModel = Utils.findRequiredViewAsType(source, R.id.tvBigModel, "field 'tvBigModel'", TextView.class);
    target.TotalWeight = Utils.findRequiredViewAsType(source, R.id.TotalWeight, "field 'TotalWeight'", TextView.class);
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tvUnits, "field 'tvUnits'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    DishPriceToadyAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBigModel = null;
    target.TotalWeight = null;
    target.tvUnits = null;
    target.ivDel = null;
    target.ivEdit = null;
  }
}
