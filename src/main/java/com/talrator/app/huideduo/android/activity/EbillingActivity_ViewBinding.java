/*
 * Links each annotated field of EbillingActivity to its view by resource id and clears those links
 * again. The constructor fills all 13 fields, each of which must exist in the layout and be of the
 * declared type. unbind nulls the fields and the stored activity, so it can succeed only once per
 * binding.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class EbillingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields later; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private EbillingActivity target;

  @UiThread
  public EbillingActivity_ViewBinding(EbillingActivity target) {
    // With no view given, the activity's decor view becomes the root, so the whole window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbillingActivity_ViewBinding(EbillingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.ivRecords = Utils.findRequiredViewAsType(source, R.id.ivRecords, "field 'ivRecords'", ImageView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.leijText = Utils.findRequiredViewAsType(source, R.id.leij_text, "field 'leijText'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.ebTimeStart = Utils.findRequiredViewAsType(source, R.id.eb_time_start, "field 'ebTimeStart'", TextView.class);
    target.ebTimeEnd = Utils.findRequiredViewAsType(source, R.id.eb_time_end, "field 'ebTimeEnd'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbillingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared so the activity stops holding these views; code that reads them
    // after this, such as the Fresh null checks, sees null.
    target.tvName = null;
    target.tabLayout = null;
    target.ivRecords = null;
    target.allMoney = null;
    target.leijText = null;
    target.constraintLayout = null;
    target.drawer = null;
    target.rcy = null;
    target.Fresh = null;
    target.ebTimeStart = null;
    target.ebTimeEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
  }
}
