/*
 * Lists orders, one RowsBean per row. Each row shows the order code, creation time, paid amount
 * with a yuan sign, a payment channel badge and the order category. showData picks the badge style
 * from the pay type, and getListLayoutId and createViewHolder supply the row layout and holder.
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
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class DateSaleOrderAda extends BaseRecyclerAdapter<OrderListBean.RowsBean> {
    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OrderListBean.RowsBean> data) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvNumber.setText(data.get(position)
                    .getOrder_code());
            ((ViewHolder) holder).tvTime.setText(data.get(position)
                    .getCreate_time());
            ((ViewHolder) holder).tvPrice.setText("￥" + data.get(position)
                    .getPay_amount());
            // Only the exact string offline selects the offline badge; any other value, including
            // other casings, gets the online badge. equals is called on getPay_type's result, so a
            // null pay type throws NullPointerException while binding. Both branches set the text,
            // color and background, so a reused row view always matches its current order.
            if ( data.get(position)
                    .getPay_type().equals("offline")) {
                ((ViewHolder) holder).tvType.setText( "线下支付");
                ((ViewHolder) holder).tvType.setTextColor( Color.parseColor("#fcb357"));
                ((ViewHolder) holder).tvType.setBackground( ResourcesUtils.getDrawable(R.drawable.offline_back));
            }else{
                ((ViewHolder) holder).tvType.setText( "线上支付");
                ((ViewHolder) holder).tvType.setTextColor( Color.parseColor("#9ab6ee"));
                ((ViewHolder) holder).tvType.setBackground( ResourcesUtils.getDrawable(R.drawable.online_back));
            }
            ((ViewHolder) holder).tvPayType.setText(data.get(position).getOrderCategory());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View holder) {
        return new ViewHolder(holder);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_data_order_sell;
    }

    /**
     * Holder fields are filled by ButterKnife in the constructor from the ids in
     * item_data_order_sell.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
