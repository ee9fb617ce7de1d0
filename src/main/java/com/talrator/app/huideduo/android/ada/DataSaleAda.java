/*
 * Renders one row per DataSaleListBean in a sales summary list: the date, sale amount, sale count
 * and average price. Each of the three figures has a percentage change beside it. Every change is
 * printed without its sign, and the arrow image and text color next to it carry the direction
 * instead. getListLayoutId names the row layout, createViewHolder wraps a row view, and showData
 * fills it.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DataSaleListBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class DataSaleAda extends BaseRecyclerAdapter<DataSaleListBean> {
    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<DataSaleListBean> data) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvTime.setText(data.get(position).getCreate_date());
            ((ViewHolder) holder).tvTotal.setText("￥" + data.get(position).getSale_amount());
            ((ViewHolder) holder).tvCount.setText(data.get(position).getSale_count());
            ((ViewHolder) holder).tvPrice.setText("￥" + data.get(position).getSale_avg());

            // Negative changes are multiplied by -1 before printing, so -12 and 12 show the same
            // digits followed by %. Only the arrow and color chosen below tell them apart.
            if (data.get(position).getEq_amount() < 0) {
                ((ViewHolder) holder).tvTotalEq.setText(data.get(position).getEq_amount() * -1 + "%");
            } else {
                ((ViewHolder) holder).tvTotalEq.setText(data.get(position).getEq_amount() + "%");
            }

            // The count change gets the same sign-dropping treatment as the amount change.
            if (data.get(position).getEq_count() < 0) {
                ((ViewHolder) holder).tvCountEq.setText(data.get(position).getEq_count() * -1 + "%");
            } else {
                ((ViewHolder) holder).tvCountEq.setText(data.get(position).getEq_count() + "%");
            }

            // The average price change gets the same sign-dropping treatment.
            if (data.get(position).getEq_avg() < 0) {
                ((ViewHolder) holder).tvPriceEq.setText(data.get(position).getEq_avg() * -1 + "%");
            } else {
                ((ViewHolder) holder).tvPriceEq.setText(data.get(position).getEq_avg() + "%");
            }


            // Only a strictly positive change gets the up arrow and text_yellow. Zero falls into
            // the else branch with the negatives, so no change shows a down arrow in btn_green.
            // Both branches set the image and the color, so a reused row always matches its
            // current bean.
            if (data.get(position).getEq_amount() > 0) {
                ((ViewHolder) holder).ivTotal.setImageResource(R.mipmap.icon_up);
                ((ViewHolder) holder).tvTotalEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ((ViewHolder) holder).ivTotal.setImageResource(R.mipmap.icon_down);
                ((ViewHolder) holder).tvTotalEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
            // The count change follows the same up or down rule, decided on its own.
            if (data.get(position).getEq_count() > 0) {
                ((ViewHolder) holder).ivCount.setImageResource(R.mipmap.icon_up);
                ((ViewHolder) holder).tvCountEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ((ViewHolder) holder).ivCount.setImageResource(R.mipmap.icon_down);
                ((ViewHolder) holder).tvCountEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
            // The average price change follows the same rule, independent of the other two
            // changes.
            if (data.get(position).getEq_avg() > 0) {
                ((ViewHolder) holder).ivPrice.setImageResource(R.mipmap.icon_up);
                ((ViewHolder) holder).tvPriceEq.setTextColor(ResourcesUtils.getColor(R.color.text_yellow));
            } else {
                ((ViewHolder) holder).ivPrice.setImageResource(R.mipmap.icon_down);
                ((ViewHolder) holder).tvPriceEq.setTextColor(ResourcesUtils.getColor(R.color.btn_green));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View holder) {
        return new ViewHolder(holder);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_data_sale;
    }

    /**
     * Holder with one field per view in item_data_sale; ButterKnife fills them all in the
     * constructor.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.iv_total)
        ImageView ivTotal;
        @BindView(R.id.tv_total_eq)
        TextView tvTotalEq;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_count)
        ImageView ivCount;
        @BindView(R.id.tv_count_eq)
        TextView tvCountEq;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_price)
        ImageView ivPrice;
        @BindView(R.id.tv_price_eq)
        TextView tvPriceEq;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
