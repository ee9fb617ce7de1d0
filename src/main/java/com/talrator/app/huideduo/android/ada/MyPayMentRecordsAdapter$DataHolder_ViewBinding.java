/*
 * Binds the time, type, money and background views of a MyPayMentRecordsAdapter.DataHolder from a
 * payment row and nulls them on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MyPayMentRecordsAdapter$DataHolder_ViewBinding implements Unbinder {
  private MyPayMentRecordsAdapter.DataHolder target;

  public MyPayMentRecordsAdapter$DataHolder_ViewBinding(MyPayMentRecordsAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // llBg is looked up by llContent, the same id the holder checks on its root view; findViewById
    // matches the view it is called on, so llBg is then the row root itself.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPayMentRecordsAdapter.DataHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.llBg = null;
  }
}
