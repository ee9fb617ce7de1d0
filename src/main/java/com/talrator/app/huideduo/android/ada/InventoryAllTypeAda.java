/*
 * Lists inventory categories as one text row each through BaseRecyclerAdapter's hooks. The row
 * shows the category name, and the TextView's selected state mirrors the item's isSelect flag.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.InventoryCateBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 盘点
 */
public class InventoryAllTypeAda extends BaseRecyclerAdapter<InventoryCateBean> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory_type;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<InventoryCateBean> list) {
        // setSelected is applied on every bind, so a recycled row picks up the current item's
        // selection rather than the previous one's. Changing isSelect shows only after the row is
        // bound again.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvName.setText(list.get(position).getCategory());
            ((ViewHolder) holder).tvName.setSelected(list.get(position).isSelect());
        }
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * ButterKnife.bind fills tvName from itemView when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
