/*
 * Connects each view field of OrderDetailClodActivity to the view with the matching resource id
 * and can later release them all. A constructor looks up every field by id under a root view and
 * assigns it straight into the activity's package-visible fields. unbind then sets each of those
 * fields back to null and clears its own reference to the activity. After that, a second unbind
 * call fails.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class OrderDetailClodActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind, and
     * null afterwards marks the bindings as cleared.
     */
    private OrderDetailClodActivity target;

    public OrderDetailClodActivity_ViewBinding(OrderDetailClodActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailClodActivity_ViewBinding(OrderDetailClodActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id under source and casts the result to the given
        // class. The quoted field name is used to describe the binding when the view is absent or
        // of another type, so every id here must exist in the layout with a matching view type.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
        target.recycletGoods = Utils.findRequiredViewAsType(source, R.id.recyclet_goods, "field 'recycletGoods'", RecyclerView.class);
        target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.ivGoodsArrow, "field 'ivGoodsArrow'", ImageView.class);
        target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
        target.leftLayout2 = Utils.findRequiredViewAsType(source, R.id.left_layout2, "field 'leftLayout2'", LinearLayout.class);
        target.rightLayout2 = Utils.findRequiredViewAsType(source, R.id.right_layout2, "field 'rightLayout2'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
        target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discount_fee, "field 'tvDiscountFee'", TextView.class);
        target.payFee = Utils.findRequiredViewAsType(source, R.id.pay_fee, "field 'payFee'", TextView.class);
        target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
        target.payNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNum'", TextView.class);
        target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.payReceiver = Utils.findRequiredViewAsType(source, R.id.pay_receiver, "field 'payReceiver'", TextView.class);
        target.payTel = Utils.findRequiredViewAsType(source, R.id.pay_tel, "field 'payTel'", TextView.class);
        target.payAdress = Utils.findRequiredViewAsType(source, R.id.pay_adress, "field 'payAdress'", TextView.class);
        target.payCarNum = Utils.findRequiredViewAsType(source, R.id.pay_car_num, "field 'payCarNum'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.whoutStateTv = Utils.findRequiredViewAsType(source, R.id.whoutState_tv, "field 'whoutStateTv'", TextView.class);
        target.totalamount = Utils.findRequiredViewAsType(source, R.id.totalamount, "field 'totalamount'", TextView.class);
        target.discountfee = Utils.findRequiredViewAsType(source, R.id.discountfee, "field 'discountfee'", TextView.class);
        target.totalfee = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);

        // The container layouts are bound the same way as the text and list views. The activity
        // toggles their visibility and background, so they must resolve as well.
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
        target.jiehLayout = Utils.findRequiredViewAsType(source, R.id.jieh_layout, "field 'jiehLayout'", LinearLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        target.fouLayout = Utils.findRequiredViewAsType(source, R.id.fou_layout, "field 'fouLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views are released. A
        // repeated unbind then finds null and throws rather than touching the activity again.
        OrderDetailClodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null drops the activity's references to its views. Any
        // later use of these fields in the activity will see null.
        target.tmToolBar = null;
        target.recycleGoods = null;
        target.recycletGoods = null;
        target.ivGoodsArrow = null;
        target.llArrow = null;
        target.leftLayout2 = null;
        target.rightLayout2 = null;
        target.text = null;
        target.totalAmount = null;
        target.tvDiscountFee = null;
        target.payFee = null;
        target.payWay = null;
        target.payType = null;
        target.payNum = null;
        target.creatTime = null;
        target.payTime = null;
        target.payReceiver = null;
        target.payTel = null;
        target.payAdress = null;
        target.payCarNum = null;
        target.typeTv = null;
        target.whoutStateTv = null;
        target.totalamount = null;
        target.discountfee = null;
        target.totalfee = null;

        target.typeLayout = null;
        target.jiehLayout = null;
        target.topLayout = null;
        target.bottomLayout = null;
        target.payLayout = null;
        target.fouLayout = null;
    }
}
