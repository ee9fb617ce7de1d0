/*
 * Adapter for sold orders of the OrderListClodBean.DataBean.ListBean type, built on the same
 * BaseRecyclerAdapter hooks as OrderSellAda. showData first copies the order code, time and total
 * fee. It then maps the order type to a delivery label and background colour, and the pay type to
 * a payment label, text colour and drawable.
 */
package com.talrator.app.huideduo.android.ada;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class OrderSellClodAda extends BaseRecyclerAdapter<OrderListClodBean.DataBean.ListBean> {
    @Override
    public int getListLayoutId() {
        return R.layout.item_order_sell_clod;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new OrderSellClodAda.ViewHolder(view);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OrderListClodBean.DataBean.ListBean> mData) {
        if (holder instanceof OrderSellClodAda.ViewHolder) {
            OrderSellClodAda.ViewHolder viewHolder = (OrderSellClodAda.ViewHolder) holder;
            viewHolder.tvNumber.setText(mData.get(position).getOrderCode());
            viewHolder.tvTime.setText(mData.get(position).getCreateTime());
            // The total fee is shown after a yuan sign, e.g. a fee of 30 reads ￥30.
            viewHolder.tvPrice.setText("￥"+mData.get(position).getTotalFee());
            // Order types are compared as strings: "1", "2" and "3" each have their own label and
            // colour. Anything else blanks the label on a white background, so a recycled row does
            // not keep a previous order's label.
            if(mData.get(position).getOrderType().equals("1")){
                viewHolder.bayType.setText("库房自提");
                viewHolder.bayType.setBackgroundColor(Color.parseColor("#144E5B"));
            }else if(mData.get(position).getOrderType().equals("2")){
                viewHolder.bayType.setText("库房配送");
                viewHolder.bayType.setBackgroundColor(Color.parseColor("#1B9187"));
            }else if(mData.get(position).getOrderType().equals("3")){
                viewHolder.bayType.setText("店铺直销");
                viewHolder.bayType.setBackgroundColor(Color.parseColor("#C07D53"));
            }else{
                viewHolder.bayType.setText("");
                viewHolder.bayType.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Only "offline" takes the first payment style; every other pay type, empty included,
            // takes the second. Both branches set text, colour and background, so reused rows are
            // fully reset.
            if(mData.get(position).getPayType().equals("offline")){
                viewHolder.tvType.setText("其它支付");
                viewHolder.tvType.setTextColor(Color.parseColor("#fcb357"));
                viewHolder.tvType.setBackground(mContext.getDrawable(R.drawable.offline_back));
            }else{
                viewHolder.tvType.setText("码牌支付");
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
        @BindView(R.id.bay_type)
        TextView bayType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
