/*
 * Fills one row per SpecsListBean with its specs, its number and two surplus texts, repertory and
 * shop. It uses the same bean type as InventoryClodAda but its own row layout, and it never hides
 * a view by unit. getListLayoutId and createViewHolder provide the layout and holder, and showData
 * fills each holder by position.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.BatchDetailsBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class InventoryClodDrkAda extends BaseRecyclerAdapter<BatchDetailsBean.DataBean.SpecsListBean> {
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(BatchDetailsBean.DataBean.SpecsListBean listBean);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, final int position, final List<BatchDetailsBean.DataBean.SpecsListBean> list) {
        // Other holder types are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.type.setText(list.get(position).getSpecs());

            // The weight view gets the text from getNumber, not from getWeight.
            viewHolder.weight.setText(list.get(position).getNumber());

            //剩余的

            viewHolder.shengy.setText(list.get(position).getRepertorySurplus());

            //店铺剩余的

            viewHolder.dshengy.setText(list.get(position).getShopSurplus());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory_clodinfodrk;
    }

    /**
     * Fields are matched to views by id, so their order here does not need to follow the layout.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.type)
        TextView type;

        @BindView(R.id.weight)
        TextView weight;

        @BindView(R.id.dshengy)
        TextView dshengy;

        @BindView(R.id.shengy)
        TextView shengy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //去掉小数后面的零
    private static String zerotrim(String nums) {
        // Only applies when a point follows the first character: "8.250" becomes "8.25", and "6.0"
        // becomes "6." and then "6".
        if (nums.indexOf(".") > 0) {
            nums = nums.replaceAll("0+?$", "");//去掉多余的0
            nums = nums.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return nums;
    }
}
