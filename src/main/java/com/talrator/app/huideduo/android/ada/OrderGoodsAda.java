/*
 * Lists the products of an order in a RecyclerView built on BaseRecyclerAdapter. createViewHolder
 * wraps each row from getListLayoutId in a ButterKnife-bound ViewHolder. showData fills name,
 * price and amount for position i and makes the goods-info view report that product's id to
 * productView.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderInfoBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class OrderGoodsAda extends BaseRecyclerAdapter<OrderInfoBean.OrderDetailBean> {
    /**
     * Receives postProductInfo calls from the goods-info click listener set in showData.
     */
    private OrderContract.IOrderProductView productView;

    public OrderGoodsAda(OrderContract.IOrderProductView productView) {
        this.productView = productView;
    }

    @Override
    public void showData(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<OrderInfoBean.OrderDetailBean> list) {
        // Other holder types and an empty list leave the row unfilled.
        if (baseRecyclerViewHolder instanceof ViewHolder&&list.size()!=0) {
            ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
            holder.tvName.setText(list.get(i).getProduct_name());
            // Both strings are parsed with Double.parseDouble, so a non-numeric value throws
            // NumberFormatException and a null one throws NullPointerException before anything is
            // shown.
            holder.tvPrice.setText("￥" + StringUtils.df(Double.parseDouble(list.get(i).getProduct_unit_price())) + "x" + StringUtils.df(Double.parseDouble(list.get(i).getProduct_weight())));
            holder.tvAmount.setText("￥" + list.get(i).getProduct_amount());
            // The listener captures list and i. It reads the item when tapped, and the id is
            // turned into text, so id 42 is sent as "42".
            holder.tvGoodsInfo.setOnClickListener(view -> {
                // Taps for which ClickUtil.isFastClick() returns true are dropped.
                if (ClickUtil.isFastClick()) return;
                productView.postProductInfo("" + list.get(i).getId());
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_order_goods;
    }
}
