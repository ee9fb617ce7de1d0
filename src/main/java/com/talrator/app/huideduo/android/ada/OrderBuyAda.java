/*
 * Shows order rows through BaseRecyclerAdapter hooks. getListLayoutId names the item_order_buy
 * layout, and createViewHolder wraps each row in a ButterKnife-bound ViewHolder. showData then
 * fills the holder from OrderListBean.RowsBean: an image, order code, creation time, market,
 * merchant and price. It also styles a payment-type label as either cash or electronic.
 */
package com.talrator.app.huideduo.android.ada;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 订单 对象
 */
public class OrderBuyAda extends BaseRecyclerAdapter<OrderListBean.RowsBean> {
    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OrderListBean.RowsBean> list) {
        // Every value comes from list.get(position). The price gets a ￥ prefix, so a pay amount of
        // 25.00 shows as ￥25.00.
        if (holder instanceof ViewHolder) {
            // Loads the image at getDoc_url into herad_img through GlideLoadUtil.loadCirclePhoto.
            GlideLoadUtil.loadCirclePhoto(((ViewHolder) holder).herad_img
                    ,list.get(position).getDoc_url());
            ((ViewHolder) holder).tvNumber.setText(list.get(position).getOrder_code());
            ((ViewHolder) holder).tvTime.setText(list.get(position).getCreate_time());
            ((ViewHolder) holder).tvAddress.setText(list.get(position).getMarket_name());
            ((ViewHolder) holder).tvName.setText(list.get(position).getMerchant_name());
            ((ViewHolder) holder).tvPrice.setText("￥"+list.get(position).getPay_amount());
            // Only the exact string offline selects 现金支付 in orange on offline_back. Any other
            // value, including OFFLINE in a different case, gets 电子支付 in blue on online_back. A
            // null pay type throws NullPointerException here.
            if (list.get(position).getPay_type().equals("offline")){
                ((ViewHolder) holder).tvType.setText("现金支付");
                ((ViewHolder) holder).tvType.setTextColor(Color.parseColor("#fcb357"));
                ((ViewHolder) holder).tvType.setBackground(mContext.getDrawable(R.drawable.offline_back));
            }else {
                ((ViewHolder) holder).tvType.setText("电子支付");
                ((ViewHolder) holder).tvType.setTextColor(Color.parseColor("#9ab6ee"));
                ((ViewHolder) holder).tvType.setBackground(mContext.getDrawable(R.drawable.online_back));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Fields are bound by ID in the constructor, so the item_order_buy layout must carry all seven
     * IDs.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.herad_img)
        ImageView herad_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This layout must hold every ID the ViewHolder binds.
     */
    @Override
    public int getListLayoutId() {
        return R.layout.item_order_buy;
    }
}
