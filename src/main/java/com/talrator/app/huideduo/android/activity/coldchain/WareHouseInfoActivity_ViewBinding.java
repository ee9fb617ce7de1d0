/*
 * Binds the views of the warehouse detail screen into fields of WareHouseInfoActivity, and later
 * clears them. The one-argument constructor finds the window's decor view and passes it to the
 * two-argument constructor. That constructor looks up each id in the given view tree and assigns
 * the typed view to the matching activity field. unbind nulls those fields and the stored target.
 * unbind can succeed only once per binding, because a second call finds the target already cleared
 * and throws.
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

public class WareHouseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. It is null afterwards, which is how a repeated
     * unbind is detected.
     */
    private WareHouseInfoActivity target;

    public WareHouseInfoActivity_ViewBinding(WareHouseInfoActivity target) {
        // Uses the decor view as root, so ids anywhere in the window's hierarchy can be found. The
        // lookups run at once, so the content layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public WareHouseInfoActivity_ViewBinding(WareHouseInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of another class, raises an exception
        // that names the field in the quoted text, so the layout and these ids must stay in step.
        target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
        target.zitiTitle = Utils.findRequiredViewAsType(source, R.id.ziti_title, "field 'zitiTitle'", RelativeLayout.class);
        target.zitiTime = Utils.findRequiredViewAsType(source, R.id.ziti_time, "field 'zitiTime'", TextView.class);
        target.zitiId = Utils.findRequiredViewAsType(source, R.id.ziti_id, "field 'zitiId'", TextView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.ewmImg = Utils.findRequiredViewAsType(source, R.id.ewm_img, "field 'ewmImg'", ImageView.class);
        target.ordersName = Utils.findRequiredViewAsType(source, R.id.orders_name, "field 'ordersName'", TextView.class);
        target.ordersPhone = Utils.findRequiredViewAsType(source, R.id.orders_phone, "field 'ordersPhone'", TextView.class);
        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
        target.orderCarnum = Utils.findRequiredViewAsType(source, R.id.order_carnum, "field 'orderCarnum'", TextView.class);
        target.orderTihuo = Utils.findRequiredViewAsType(source, R.id.order_tihuo, "field 'orderTihuo'", TextView.class);
        target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
        target.Money = Utils.findRequiredViewAsType(source, R.id.money, "field 'Money'", TextView.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
        target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
        target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.ivGoodsArrow, "field 'ivGoodsArrow'", ImageView.class);
        target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", RelativeLayout.class);
        target.porterLayout = Utils.findRequiredViewAsType(source, R.id.porter_layout, "field 'porterLayout'", LinearLayout.class);
        target.buypeopLayout = Utils.findRequiredViewAsType(source, R.id.buypeop_layout, "field 'buypeopLayout'", LinearLayout.class);
        target.porterName = Utils.findRequiredViewAsType(source, R.id.porter_name, "field 'porterName'", TextView.class);
        target.porterCard = Utils.findRequiredViewAsType(source, R.id.porter_card, "field 'porterCard'", TextView.class);
        target.porterPhone = Utils.findRequiredViewAsType(source, R.id.porter_phone, "field 'porterPhone'", TextView.class);
        target.buypeopName = Utils.findRequiredViewAsType(source, R.id.buypeop_name, "field 'buypeopName'", TextView.class);
        target.buypeopPhone = Utils.findRequiredViewAsType(source, R.id.buypeop_phone, "field 'buypeopPhone'", TextView.class);
        target.buypeopAddress = Utils.findRequiredViewAsType(source, R.id.buypeop_address, "field 'buypeopAddress'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvokLayout = Utils.findRequiredViewAsType(source, R.id.tvok_layout, "field 'tvokLayout'", RelativeLayout.class);
        // This is the last of the bound fields; unbind below clears the same set of fields.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the member, so the field nulling below
        // still reaches the activity.
        WareHouseInfoActivity target = this.target;
        // Guards against a second unbind on the same binding object, which fails loudly rather
        // than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity no longer references any of these views, and code that
        // reads these fields later gets null.
        target.tmToolBar = null;
        target.zitiTitle = null;
        target.zitiTime = null;
        target.zitiId = null;
        target.imgType = null;
        target.ewmImg = null;
        target.ordersName = null;
        target.ordersPhone = null;
        target.orderType = null;
        target.orderCarnum = null;
        target.orderTihuo = null;
        target.orderAddress = null;
        target.Money = null;
        target.orderLayout = null;
        target.shareLayout = null;
        target.recycleGoods = null;
        target.ivGoodsArrow = null;
        target.llArrow = null;
        target.totalMoney = null;
        target.porterLayout = null;
        target.buypeopLayout = null;
        target.porterName = null;
        target.porterCard = null;
        target.porterPhone = null;
        target.buypeopName = null;
        target.buypeopPhone = null;
        target.buypeopAddress = null;
        target.tvCommit = null;
        target.tvOk = null;
        target.tvokLayout = null;
        target.llContent = null;
    }
}
