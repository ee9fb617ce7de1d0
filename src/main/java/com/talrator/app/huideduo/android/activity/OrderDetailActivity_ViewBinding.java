/*
 * Connects OrderDetailActivity's eighteen @BindView fields to views by id, and releases them in
 * unbind. The one-argument constructor looks the views up under the activity window's decor view,
 * while the two-argument form accepts any root view. Every lookup is required. A layout that lacks
 * one of these ids, or has a view of a different class under it, fails when binding.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private OrderDetailActivity target;

    /**
     * Default entry point: starts the search at the activity's decor view.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field's name string is used in the exception message if its lookup fails.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // The toolbar is the androidx appcompat Toolbar, matching the field's type in the
        // activity.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
        target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
        target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discount_fee, "field 'tvDiscountFee'", TextView.class);
        target.totalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'totalFee'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        // ivGoodsArrow and llArrow, declared further down in the activity, are bound here the same
        // way. The goods collapse toggle uses both.
        target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.ivGoodsArrow, "field 'ivGoodsArrow'", ImageView.class);
        target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local, then sets the field to null so that a second unbind throws.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field reads null, so code that touches these views must not run
        // after unbind.
        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolbar = null;
        target.llStoreInfo = null;
        target.recycleGoods = null;
        target.tvStoreName = null;
        target.tvStoreInfo = null;
        target.tvOrderAmount = null;
        target.totalAmount = null;
        target.tvDiscountFee = null;
        target.totalFee = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.tvPhoto = null;
        target.tvCheck = null;
        target.ivGoodsArrow = null;
        target.llArrow = null;
    }
}
