/*
 * Fills the rows of an inventory sale record list from InventorySaleListBean.RowsBean entries.
 * getListLayoutId names the row layout, createViewHolder wraps each row view in a ViewHolder that
 * binds five text views, and showData copies one entry's fields into them.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.InventorySaleListBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class SaleNoteAda extends BaseRecyclerAdapter<InventorySaleListBean.RowsBean> {


    @Override
    public void showData(BaseRecyclerViewHolder holder, final int position, List<InventorySaleListBean.RowsBean> list) {
        // Other holder types are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder dataHolder = (ViewHolder) holder;
            // position must be a valid index into list.
            dataHolder.tvMonth.setText(list.get(position).getCreate_time());
            dataHolder.tvDay.setText(list.get(position).getCreate_time1());
            // tvBefore receives the bytype value and tvAfter the product weight.
            dataHolder.tvBefore.setText(list.get(position).getBytype());
            // Adding "" turns the weight value into text for setText.
            dataHolder.tvAfter.setText(list.get(position).getProduct_weight()+"");
            // Only the amount is formatted through StringUtils.df; the other values are shown as
            // returned.
            dataHolder.tvDiff.setText(StringUtils.df(list.get(position).getProduct_amount()));
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View conventView) {
        return new ViewHolder(conventView);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory_sale_note;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_before)
        TextView tvBefore;
        @BindView(R.id.tv_after)
        TextView tvAfter;
        @BindView(R.id.tv_diff)
        TextView tvDiff;
        @BindView(R.id.tv_day)
        TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here requires the row layout to hold all five ids, or construction throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
