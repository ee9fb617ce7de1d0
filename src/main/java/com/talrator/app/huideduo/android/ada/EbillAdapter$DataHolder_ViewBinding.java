/*
 * Fills the nine view fields of an ebill row holder by looking each one up by id in the given
 * view, and nulls them all on unbind. The lookups run in the constructor, so a layout lacking any
 * of these ids, or using another view type for one, fails when the holder is created. The binding
 * keeps the holder in target only until unbind; a second unbind throws because target is then
 * null.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class EbillAdapter$DataHolder_ViewBinding implements Unbinder {
  private EbillAdapter.DataHolder target;

  public EbillAdapter$DataHolder_ViewBinding(EbillAdapter.DataHolder target, View source) {
    this.target = target;

    target.ebImg = Utils.findRequiredViewAsType(source, R.id.eb_img, "field 'ebImg'", ImageView.class);
    target.ebName = Utils.findRequiredViewAsType(source, R.id.eb_name, "field 'ebName'", TextView.class);
    target.ebTime = Utils.findRequiredViewAsType(source, R.id.eb_time, "field 'ebTime'", TextView.class);
    target.ebMoney = Utils.findRequiredViewAsType(source, R.id.eb_money, "field 'ebMoney'", TextView.class);
    target.ebDay = Utils.findRequiredViewAsType(source, R.id.eb_day, "field 'ebDay'", TextView.class);
    target.ebDaytime = Utils.findRequiredViewAsType(source, R.id.eb_daytime, "field 'ebDaytime'", TextView.class);
    // shortTimeView is a RelativeLayout while longTimeView is a TextView, so the layout must use
    // exactly those types for these two ids.
    target.shortTimeView = Utils.findRequiredViewAsType(source, R.id.short_time_view, "field 'shortTimeView'", RelativeLayout.class);
    target.longTimeView = Utils.findRequiredViewAsType(source, R.id.long_time_view, "field 'longTimeView'", TextView.class);
    target.ebType = Utils.findRequiredViewAsType(source, R.id.eb_type, "field 'ebType'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and cleared before the fields are, so the null check catches a
    // repeated unbind.
    EbillAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ebImg = null;
    target.ebName = null;
    target.ebTime = null;
    target.ebMoney = null;
    target.ebDay = null;
    target.ebDaytime = null;
    target.shortTimeView = null;
    target.longTimeView = null;
    target.ebType = null;
  }
}
