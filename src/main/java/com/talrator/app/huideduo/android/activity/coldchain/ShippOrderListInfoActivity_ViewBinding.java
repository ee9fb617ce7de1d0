/*
 * Connects each @BindView field of ShippOrderListInfoActivity to its view by id, and clears those
 * fields again on unbind. Every lookup is required and typed, so a layout missing an id, or
 * holding a view of another class, fails during binding rather than later. One instance serves one
 * bind and unbind pair of one activity.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class ShippOrderListInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind, which marks this binding as
   * used up.
   */
  private ShippOrderListInfoActivity target;

  public ShippOrderListInfoActivity_ViewBinding(ShippOrderListInfoActivity target) {
    // Binds against the window's decor view, so any view in the whole window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the field's type; the quoted
   * field name appears in the failure message.
   */
  public ShippOrderListInfoActivity_ViewBinding(ShippOrderListInfoActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", ConstraintLayout.class);
    // viewLine is a plain View, so it needs no type check or cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.ivGoodsArrow, "field 'ivGoodsArrow'", ImageView.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discount_fee, "field 'tvDiscountFee'", TextView.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'totalFee'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaytypeLayout = Utils.findRequiredViewAsType(source, R.id.tv_paytype_layout, "field 'tvPaytypeLayout'", LinearLayout.class);
    target.tvPaytimeLayout = Utils.findRequiredViewAsType(source, R.id.tv_paytime_layout, "field 'tvPaytimeLayout'", LinearLayout.class);
    target.tvPaytype2 = Utils.findRequiredViewAsType(source, R.id.tv_paytype2, "field 'tvPaytype2'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.tvOrderContact = Utils.findRequiredViewAsType(source, R.id.tv_order_contact, "field 'tvOrderContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMerchantname = Utils.findRequiredViewAsType(source, R.id.tvMerchantname, "field 'tvMerchantname'", TextView.class);
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tvMarketName, "field 'tvMarketName'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvokLayout = Utils.findRequiredViewAsType(source, R.id.tvok_layout, "field 'tvokLayout'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShippOrderListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.llStoreInfo = null;
    target.viewLine = null;
    target.recycleGoods = null;
    target.ivGoodsArrow = null;
    target.llArrow = null;
    target.totalAmount = null;
    target.tvDiscountFee = null;
    target.totalFee = null;
    target.tvPaytype = null;
    target.tvPaytypeLayout = null;
    target.tvPaytimeLayout = null;
    target.tvPaytype2 = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvPaytime = null;
    target.tvOrderContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvMerchantname = null;
    target.tvMarketName = null;
    target.tvOk = null;
    target.tvokLayout = null;
    target.llContent = null;
  }
}
