/*
 * Binds the twelve view fields of ProductInfoDialogFragment to views in the inflated dialog layout
 * and clears them on unbind. ButterKnife.bind in onCreateView runs this constructor before
 * initView touches any field, so every field is set by the time the texts and visibilities are
 * applied.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.RecyclerCoverFlow;

public class ProductInfoDialogFragment_ViewBinding implements Unbinder {
  private ProductInfoDialogFragment target;

  /**
   * Every view is required: a missing id or a view of another type fails the bind and names the
   * field in the message, so the layout and the fields must change together.
   */
  public ProductInfoDialogFragment_ViewBinding(ProductInfoDialogFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lingsZsm = Utils.findRequiredViewAsType(source, R.id.lings_zsm, "field 'lingsZsm'", TextView.class);
    target.lingsCdzd = Utils.findRequiredViewAsType(source, R.id.lings_cdzd, "field 'lingsCdzd'", TextView.class);
    target.lingsCcname = Utils.findRequiredViewAsType(source, R.id.lings_ccname, "field 'lingsCcname'", TextView.class);
    target.lingsCname = Utils.findRequiredViewAsType(source, R.id.lings_cname, "field 'lingsCname'", TextView.class);
    target.lingsCnum = Utils.findRequiredViewAsType(source, R.id.lings_cnum, "field 'lingsCnum'", TextView.class);
    target.lingsDcname = Utils.findRequiredViewAsType(source, R.id.lings_dcname, "field 'lingsDcname'", TextView.class);
    target.lingsDname = Utils.findRequiredViewAsType(source, R.id.lings_dname, "field 'lingsDname'", TextView.class);
    target.lingsDnum = Utils.findRequiredViewAsType(source, R.id.lings_dnum, "field 'lingsDnum'", TextView.class);
    target.infoLingsLayout = Utils.findRequiredViewAsType(source, R.id.info_lings_layout, "field 'infoLingsLayout'", LinearLayout.class);
    // The carousel field takes its view from the list_view id, which differs from the field name,
    // and that view must be a RecyclerCoverFlow.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerCoverFlow.class);
    target.img_num = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'img_num'", TextView.class);
  }

  /**
   * Works once: a second call throws because target is already null. Clearing the fields lets the
   * old dialog view be released while the fragment lives on.
   */
  @Override
  public void unbind() {
    ProductInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lingsZsm = null;
    target.lingsCdzd = null;
    target.lingsCcname = null;
    target.lingsCname = null;
    target.lingsCnum = null;
    target.lingsDcname = null;
    target.lingsDname = null;
    target.lingsDnum = null;
    target.infoLingsLayout = null;
    target.recyclerView = null;
    target.img_num = null;
  }
}
