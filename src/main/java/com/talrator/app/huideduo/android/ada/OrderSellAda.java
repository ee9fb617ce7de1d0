/*
 * Adapter that lists sold orders, one row per OrderListBean.RowsBean. It overrides three
 * BaseRecyclerAdapter hooks: one supplies the row layout, one builds the holder, and showData
 * fills a position. showData copies the order code, creation time and amount into the holder. It
 * then picks a payment label, text colour and background drawable from the pay type.
 */
package com.talrator.app.huideduo.android.ada;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class OrderSellAda extends BaseRecyclerAdapter<OrderListBean.RowsBean> {
    @Override
    public int getListLayoutId() {
        return R.layout.item_order_sell;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new OrderSellAda.ViewHolder(view);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OrderListBean.RowsBean> mData) {
        // Holders of any other type are left untouched.
        if (holder instanceof OrderSellAda.ViewHolder) {
            OrderSellAda.ViewHolder viewHolder = (OrderSellAda.ViewHolder) holder;
            viewHolder.tvNumber.setText(mData.get(position).getOrder_code());
            viewHolder.tvTime.setText(mData.get(position).getCreate_time());
            // The amount is prefixed with a yuan sign, so a pay amount of 12.5 shows as ￥12.5.
            viewHolder.tvPrice.setText("￥"+mData.get(position).getPay_amount());
            // Only the exact string "offline" selects the first style; any other value, including
            // an empty one, gets the second. A null pay type throws here.
            if(mData.get(position).getPay_type().equals("offline")){
                viewHolder.tvType.setText("现金支付");
                viewHolder.tvType.setTextColor(Color.parseColor("#fcb357"));
                viewHolder.tvType.setBackground(mContext.getDrawable(R.drawable.offline_back));
            }else{
                viewHolder.tvType.setText("电子支付");
                viewHolder.tvType.setTextColor(Color.parseColor("#9ab6ee"));
                viewHolder.tvType.setBackground(mContext.getDrawable(R.drawable.online_back));

            }

        }
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
