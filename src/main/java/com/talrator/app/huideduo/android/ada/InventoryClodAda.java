/*
 * Fills one list row per SpecsListBean with its specs, number and weight texts, and hides the
 * weight text when the row's unit is "0". getListLayoutId gives the row layout, and
 * createViewHolder wraps a row view in a ViewHolder whose views ButterKnife binds. showData then
 * fills that holder for one position.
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

public class InventoryClodAda  extends BaseRecyclerAdapter<BatchDetailsBean.DataBean.SpecsListBean> {
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(BatchDetailsBean.DataBean.SpecsListBean listBean);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, final int position, final List<BatchDetailsBean.DataBean.SpecsListBean> list) {
        // Holders of any other type are left as they are.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.type.setText(list.get(position).getSpecs());

            viewHolder.num.setText(list.get(position).getNumber());

            // The view named price carries the text from getWeight.
            viewHolder.price.setText(list.get(position).getWeight());

           // getUnit must not be null, since equals is called on it. "0" hides the text with GONE
           // so it takes no space, and any other unit shows it. Both branches are set because a
           // reused holder may still be hidden from an earlier row.
           if (list.get(position).getUnit().equals("0")) {
               viewHolder.price.setVisibility(View.GONE);
           }
           else {
               viewHolder.price.setVisibility(View.VISIBLE);
           }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory_clodinfo;
    }

    /**
     * Its fields are attached by id in the constructor, so they are usable as soon as
     * createViewHolder returns.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.num)
        TextView num;

        @BindView(R.id.price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //去掉小数后面的零
    private static String zerotrim(String nums){
        // Trimming only runs when a point follows the first character: "12.500" becomes "12.5",
        // and "3.00" becomes "3." and then "3". "100" and ".50" come back unchanged.
        if(nums.indexOf(".")>0){
            nums = nums.replaceAll("0+?$", "");//去掉多余的0
            nums=nums.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return nums;
    }
}
