/*
 * Shows one row per CategoryListBean.DataBean with its category name. The row is marked through
 * the TextView's selected state when the bean's isSelect flag is set. getListLayoutId and
 * createViewHolder supply the row layout and its holder, and showData fills that holder by
 * position.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class InventoryClodAllTypeAda extends BaseRecyclerAdapter<CategoryListBean.DataBean> {

    @Override
    public void showData(BaseRecyclerViewHolder holder, final int position, final List<CategoryListBean.DataBean> list) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(list.get(position).getCategory());
            // The selected state is written on every bind, true or false, so a reused holder drops
            // the selection of the row it showed before.
            viewHolder.tvName.setSelected(list.get(position).isSelect());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_inventory_type;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
