/*
 * Renders one inventory row for each InventoryManageBean inside BaseRecyclerAdapter, which gets
 * the layout and holder through getListLayoutId and createViewHolder and calls showData for each
 * position. showData fills the name, the count and three totals with a unit chosen by stock type,
 * then shows or hides the llB bar and its two notice lines. Taps on the row and on the notices
 * start activities with extras taken from the bean. Taps on tvDetail go to the listener set
 * through setOnItemClickListeners.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.InventoryDetailActivity;
import com.talrator.app.huideduo.android.activity.InventoryExceeActivity;
import com.talrator.app.huideduo.android.activity.InventoryPendingStorageActivity;
import com.talrator.app.huideduo.android.bean.InventoryManageBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.text.MessageFormat;
import java.util.List;

public class InventoryManageAda extends BaseRecyclerAdapter<InventoryManageBean> {
    /**
     * Callback for tvDetail taps; it must be set before such a tap, because showData calls it
     * without a null check.
     */
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(InventoryManageBean item);
    }

    @Override
    public void showData(BaseRecyclerViewHolder baseholder, int position, List<InventoryManageBean> list) {
        // Holders that are not this adapter's ViewHolder are skipped.
        if (baseholder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) baseholder;
            holder.tvName.setText(list.get(position).getSub_category());
            // Type 0 suffixes the three totals with kg and type 1 with 件; any other type writes
            // none of the three views.
            switch (list.get(position).getStock_goods_type()){
                case 0:
                    holder.tvInTotal.setText(StringUtil.trimZero(list.get(position).getStock_product_weight())+"kg");
                    holder.tvOutTotal.setText(StringUtil.trimZero(list.get(position).getSale_weight_v2())+"kg");
                    holder.tvLastTotal.setText(StringUtil.trimZero(list.get(position).getCurr_weight_v2())+"kg");
                    break;
                case 1:
                    holder.tvInTotal.setText(StringUtil.trimZero(list.get(position).getStock_product_weight())+"件");
                    holder.tvOutTotal.setText(StringUtil.trimZero(list.get(position).getSale_weight_v2())+"件");
                    holder.tvLastTotal.setText(StringUtil.trimZero(list.get(position).getCurr_weight_v2())+"件");
                    break;
            }
            holder.tvCount.setText(list.get(position).getStockcount());
            // Listeners are reassigned on each bind so they capture this call's position; the tap
            // returns early when ClickUtil.isFastClick reports true.
            holder.itemView.setOnClickListener(v -> {
                if (ClickUtil.isFastClick()) return;
                mContext.startActivity(new Intent(mContext, InventoryDetailActivity.class)
                        .putExtra("classId", list.get(position).getGoods_class_id())
                        .putExtra("name", list.get(position).getSub_category()));
            });
            holder.tvDetail.setOnClickListener(v -> {
                if (ClickUtil.isFastClick()) return;
                mOnItemClickListeners.setOnItemClickListeners(list.get(position));
            });
            // Example: over_count 2 and deal_count 0 show llB and tvMoreCount and hide tvCounts,
            // while both at 0 hide the whole bar. The bar is shown again below whenever either
            // count is positive.
            if(list.get(position).getOver_count()==0&&list.get(position).getDeal_count()==0){
                holder.llB.setVisibility(View.GONE);
            }
            if(list.get(position).getOver_count()>0){
                holder.llB.setVisibility(View.VISIBLE);
                holder.tvMoreCount.setVisibility(View.VISIBLE);
                // MessageFormat formats the number with locale grouping, so 1234 appears as 1,234
                // in locales that group with commas.
                holder.tvMoreCount.setText(MessageFormat.format("超出库存销售{0}笔",list.get(position).getOver_count()));

                holder.tvMoreCount.setOnClickListener(v -> {
                    mContext.startActivity(new Intent(mContext, InventoryExceeActivity.class)
                            .putExtra("name",list.get(position).getSub_category())
                            .putExtra("totalweight",list.get(position).getOver_value())
                            .putExtra("goods_pclass_num",list.get(position).getGoods_class_id()));
                });
            }else{
                holder.tvMoreCount.setVisibility(View.GONE);
            }
            if(list.get(position).getDeal_count()>0){
                holder.llB.setVisibility(View.VISIBLE);
                holder.tvCounts.setVisibility(View.VISIBLE);
                holder.tvCounts.setText(MessageFormat.format("{0}笔采购订单待入库",list.get(position).getDeal_count()));

                holder.tvCounts.setOnClickListener(v -> {
                    mContext.startActivity(new Intent(mContext, InventoryPendingStorageActivity.class)
                            .putExtra("name",list.get(position).getSub_category())
                            .putExtra("goods_class_id",list.get(position).getGoods_class_id()));
                });
            }else{
                holder.tvCounts.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getListLayoutId() {
        // This layout is inflated for every row and must contain every id bound by ViewHolder.
        return R.layout.item_inventory_manage;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_in_total)
        TextView tvInTotal;
        @BindView(R.id.tv_out_total)
        TextView tvOutTotal;
        @BindView(R.id.tv_last_total)
        TextView tvLastTotal;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tvMoreCount)
        TextView tvMoreCount;
        @BindView(R.id.tvCount)
        TextView tvCounts;
        @BindView(R.id.llB)
        LinearLayout llB;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 去掉小数末尾多余的0和小数点
     */
    private static String zerotrim(String s) {
        // Only strings with a '.' after their first character are changed: the first pattern
        // strips trailing zeros and the second strips a trailing point. So "1.500" gives "1.5" and
        // "2.0" gives "2", while "100" and ".5" come back unchanged.
        return s.indexOf(".") > 0 ? s.replaceAll("0+?$", "").replaceAll("[.]$", "") : s;
    }
}
