/*
 * Looks up the five views of a payment-record row inside a given root view and stores them on a
 * MyPayMentRecordsAdapter2.DataHolder, then clears them again in unbind. The constructor fills the
 * holder, and unbind can succeed only once per binding object: a second call finds the stored
 * target already null and throws IllegalStateException.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MyPayMentRecordsAdapter2$DataHolder_ViewBinding implements Unbinder {
  private MyPayMentRecordsAdapter2.DataHolder target;

  @UiThread
  public MyPayMentRecordsAdapter2$DataHolder_ViewBinding(MyPayMentRecordsAdapter2.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, so a root missing one of these IDs, or
    // holding a different widget type under it, fails here during construction rather than later
    // when the field is read.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvChargeType = Utils.findRequiredViewAsType(source, R.id.tvChargeType, "field 'tvChargeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayMentRecordsAdapter2.DataHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored target before nulling the fields is what makes any repeated unbind reach
    // the exception above.
    this.target = null;

    target.llContent = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvChargeType = null;
  }
}
