/*
 * Shows an inventory history through BaseRecyclerAdapter's hooks. Each row displays three values
 * from the item: sale_surplus, stock_surplus and diff_value. It also shows the item's create_time
 * formatted twice by TimeUtil, once with the MONTH pattern and once with the DAY pattern. The
 * three count labels in the layout are hidden on every row.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.InventoryResultBean;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 盘点
 */
public class InventoryAda extends BaseRecyclerAdapter<InventoryResultBean.InventoryListBean> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Every row uses item_inventory, whose root must hold all eight ids that ViewHolder binds.
     */
    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory;
    }

    /**
     * The strings from the bean are set as they are, with no formatting or empty-value fallback.
     */
    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<InventoryResultBean.InventoryListBean> list) {
        // The three count labels are set to GONE on every bind, not once, so even a recycled row
        // that had them visible ends up hidden.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvBefore.setText(list.get(position).sale_surplus);
            ((ViewHolder) holder).tvAfter.setText(list.get(position).stock_surplus);
            ((ViewHolder) holder).tvDiff.setText(list.get(position).diff_value);
            ((ViewHolder) holder).tvMonth.setText(TimeUtil.getTime(list.get(position).create_time, TimeUtil.MONTH));
            ((ViewHolder) holder).tvDay.setText(TimeUtil.getTime(list.get(position).create_time, TimeUtil.DAY));

            ((ViewHolder) holder).tvBeforeCount.setVisibility(View.GONE);
            ((ViewHolder) holder).tvAfterCount.setVisibility(View.GONE);
            ((ViewHolder) holder).tvDiffCount.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_before)
        TextView tvBefore;
        @BindView(R.id.tv_before_count)
        TextView tvBeforeCount;
        @BindView(R.id.tv_after)
        TextView tvAfter;
        @BindView(R.id.tv_after_count)
        TextView tvAfterCount;
        @BindView(R.id.tv_diff)
        TextView tvDiff;
        @BindView(R.id.tv_diff_count)
        TextView tvDiffCount;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        /**
         * Binding happens once per holder at construction, and showData then only updates the
         * bound views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
