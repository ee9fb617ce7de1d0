/*
 * Lists sales items as ranked rows on top of BaseRecyclerAdapter. It supplies the item_top5
 * layout, wraps each view in a ViewHolder whose fields ButterKnife fills, and writes rank,
 * category name, weight and amount in showData.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DataTodayBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class Top5Ada extends BaseRecyclerAdapter<DataTodayBean.SaleAmountListBean> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_top5;
    }

    @Override
    public void showData(BaseRecyclerViewHolder view, int position, List<DataTodayBean.SaleAmountListBean> mItems) {
        // Holders of any other type are left untouched.
        if (view instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) view;
            // Rank is one-based, so position 0 shows 1. Weight gets a kg suffix and amount a ￥
            // prefix, so a weight of 12.5 reads 12.5kg.
            viewHolder.tvNum.setText((position + 1) + "");
            viewHolder.tvName.setText(mItems.get(position).getCategory_name());
            viewHolder.tvWeight.setText(mItems.get(position).getWeight() + "kg");
            viewHolder.tvPrice.setText("￥" + mItems.get(position).getAmount());
        }
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
