/*
 * Attaches the fifteen row views of an error-record holder to their fields by id, and nulls them
 * on unbind. ButterKnife.bind finds this class from the holder's binary name plus _ViewBinding,
 * and ErrorAdapter.DataHolder calls bind only for a row whose root id is llContent.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class ErrorAdapter$DataHolder_ViewBinding implements Unbinder {
  private ErrorAdapter.DataHolder target;

  /**
   * Every lookup is required: if any of the fifteen ids is absent from the row, or its view is of
   * another type than the field, construction throws and the holder is not created.
   */
  public ErrorAdapter$DataHolder_ViewBinding(ErrorAdapter.DataHolder target, View source) {
    this.target = target;

    target.error_item_img = Utils.findRequiredViewAsType(source, R.id.error_item_img, "field 'error_item_img'", ImageView.class);
    target.error_item_time = Utils.findRequiredViewAsType(source, R.id.error_item_time, "field 'error_item_time'", TextView.class);
    // Besides the TextViews, the row must give a LinearLayout here, an ImageView for
    // error_item_img and a RelativeLayout for error_more, or the type check fails.
    target.huis_layout = Utils.findRequiredViewAsType(source, R.id.huis_layout, "field 'huis_layout'", LinearLayout.class);
    target.huis_textview = Utils.findRequiredViewAsType(source, R.id.huis_textview, "field 'huis_textview'", TextView.class);
    target.qk_textview = Utils.findRequiredViewAsType(source, R.id.qk_textview, "field 'qk_textview'", TextView.class);
    target.error_item_id = Utils.findRequiredViewAsType(source, R.id.error_item_id, "field 'error_item_id'", TextView.class);
    target.remark_textview = Utils.findRequiredViewAsType(source, R.id.remark_textview, "field 'remark_textview'", TextView.class);
    target.error_item_name = Utils.findRequiredViewAsType(source, R.id.error_item_name, "field 'error_item_name'", TextView.class);
    target.error_item_info = Utils.findRequiredViewAsType(source, R.id.error_item_info, "field 'error_item_info'", TextView.class);
    target.error_item_money = Utils.findRequiredViewAsType(source, R.id.error_item_money, "field 'error_item_money'", TextView.class);
    target.error_item_day = Utils.findRequiredViewAsType(source, R.id.error_item_day, "field 'error_item_day'", TextView.class);
    target.error_item_all = Utils.findRequiredViewAsType(source, R.id.error_item_all, "field 'error_item_all'", TextView.class);
    target.error_item_sxf = Utils.findRequiredViewAsType(source, R.id.error_item_sxf, "field 'error_item_sxf'", TextView.class);
    target.error_item_znj = Utils.findRequiredViewAsType(source, R.id.error_item_znj, "field 'error_item_znj'", TextView.class);
    // error_more is the tappable view ErrorAdapter shows in place of a remark longer than 23
    // characters.
    target.error_more = Utils.findRequiredViewAsType(source, R.id.error_more, "field 'error_more'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ErrorAdapter.DataHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.error_item_img = null;
    target.error_item_time = null;
    target.huis_layout = null;
    target.huis_textview = null;
    target.qk_textview = null;
    target.error_item_id = null;
    target.remark_textview = null;
    target.error_item_name = null;
    target.error_item_info = null;
    target.error_item_money = null;
    target.error_item_day = null;
    target.error_item_all = null;
    target.error_item_sxf = null;
    target.error_item_znj = null;
    target.error_more = null;
  }
}
