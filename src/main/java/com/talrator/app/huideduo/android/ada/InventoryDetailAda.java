/*
 * Renders one inventory row per RowsBean with its texts and a circular progress whose colour band
 * follows the row's scale. The copy-info view is shown or hidden from the static
 * InventoryManageActivity.status, read on each bind. Tapping it passes the row id to the listener
 * given in the constructor. Tapping the sale-note view opens SaleNoteActivity with the row bean
 * and this adapter's name. Both taps are ignored while ClickUtil.isFastClick returns true.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.InventoryManageActivity;
import com.talrator.app.huideduo.android.activity.SaleNoteActivity;
import com.talrator.app.huideduo.android.bean.InventoryInfoBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;
import com.talrator.app.huideduo.android.sdk.view.CircularProgressView;

import java.util.List;

public class InventoryDetailAda extends BaseRecyclerAdapter<InventoryInfoBean.RowsBean> {

    /**
     * Sent as the "name" extra to SaleNoteActivity. The constructor overwrites the empty default,
     * so a null argument is passed on as null.
     */
    private String name = "";

    /**
     * Called without a null check when tvCopyInfo is tapped.
     */
    private InventoryContract.InventoryCopyInfoInterface listener;

    public InventoryDetailAda(String name, InventoryContract.InventoryCopyInfoInterface listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<InventoryInfoBean.RowsBean> list) {
        if (holder instanceof ViewHolder) {
            InventoryInfoBean.RowsBean bean = list.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating "" turns the value into a string, so setText never gets a bare int,
            // which it would treat as a resource id.
            viewHolder.tvNumber.setText(bean.getId() + "");
            viewHolder.tvTime.setText(bean.getCreate_time());
            viewHolder.tvDay.setText(bean.getDate_num() + "");
            viewHolder.tvInTotal.setText(bean.getTotal_weight_v2());
            // The weight and its remark are joined with no separator, so "12" and "A" give "12A".
            viewHolder.tvLastTotal.setText(bean.getCurr_weight_v2() + "" + bean.getCurr_remark_v2());
            viewHolder.tvPrice.setText(bean.getStock_goods_price());
            viewHolder.tvTotal.setText(bean.getTotalprice() + "元");
            viewHolder.tvName.setText(bean.getSupplier_name());
            viewHolder.tvAddress.setText(bean.getGoods_place());

            // If status is empty, or is neither "0" nor "1", tvCopyInfo keeps whatever visibility
            // the reused holder had.
            if (!StringUtils.isEmpty(InventoryManageActivity.status)) {
                // 0 是库存中  1是库存结束
                if (InventoryManageActivity.status.equals("0")) {
                    viewHolder.tvCopyInfo.setVisibility(View.VISIBLE);
                } else if (InventoryManageActivity.status.equals("1")) {
                    viewHolder.tvCopyInfo.setVisibility(View.GONE);
                }
            }

            // The label is capped at 100, so a scale of 135 shows "100%". Any other value,
            // including a negative one, is printed as getScale formats it.
            if (bean.getScale() > 100) {
                viewHolder.tvProgress.setText("100%");
            } else if (bean.getScale() == 0) {
                viewHolder.tvProgress.setText("0%");
            } else {
                viewHolder.tvProgress.setText(bean.getScale() + "%");
            }

            double scale = bean.getScale();

            // 进度颜色区间：<30, 30-50, >=50
            if (scale < 30) {
                // This band covers every scale below 30, including 0 and negative values.
                viewHolder.progress.setProgColor(R.color.textcolor_f2, R.color.textcolor_c2);
                viewHolder.tvProgress.setTextColor(mContext.getResources().getColor(R.color.textcolor_f0));
            }

            // The three checks split the range at 30 and 50, so 29.9 takes the first band, 30 the
            // second, and 50 or more, even above 100, the third.
            if (scale >= 30 && scale < 50) {
                viewHolder.progress.setProgColor(R.color.textcolor_ff, R.color.textcolor_e8);
                viewHolder.tvProgress.setTextColor(Color.parseColor("#E8C118"));
            }

            // After this band, the animation rounds the scale up with Math.ceil, so 42.1 animates
            // to 43 over 1000 ms.
            if (scale >= 50) {
                viewHolder.progress.setProgColor(R.color.textcolor_91, R.color.textcolor_58);
                viewHolder.tvProgress.setTextColor(Color.parseColor("#588EE9"));
            }

            // 进度动画
            viewHolder.progress.setProgress((int) Math.ceil(bean.getScale()), 1000);

            // A new listener is set on every bind, so a reused holder opens the bean for the
            // position it now shows.
            viewHolder.tvSaleNote.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // putExtra accepts the bean only because RowsBean is Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, SaleNoteActivity.class).
                        putExtra("bean", list.get(position))
                        .putExtra("name", name)
                );
            });

            viewHolder.tvCopyInfo.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Only the id reaches the listener, as a string.
                listener.copyInfo(list.get(position).getId() + "");
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory_detail;
    }

    /**
     * ButterKnife.bind fills all thirteen fields by id when the holder is built.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_in_total)
        TextView tvInTotal;
        @BindView(R.id.tv_last_total)
        TextView tvLastTotal;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.progress)
        CircularProgressView progress;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_copy_info)
        TextView tvCopyInfo;
        @BindView(R.id.tv_sale_note)
        TextView tvSaleNote;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
