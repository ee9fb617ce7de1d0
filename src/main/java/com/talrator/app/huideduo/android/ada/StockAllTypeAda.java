/*
 * Shows stock categories as a list of selectable names by overriding the layout, holder and
 * showData hooks of BaseRecyclerAdapter. Each row inflates item_inventory_type. showData copies
 * the category text and the bean's selection flag into the row's one TextView, so the highlighted
 * state follows isSelect after each rebind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class StockAllTypeAda extends BaseRecyclerAdapter<StockBean.ArrayBean> {

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<StockBean.ArrayBean> list) {
        // A holder of another type is left alone instead of being cast, which would throw
        // ClassCastException.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        vh.tvName.setText(list.get(position).getCategory());
        vh.tvName.setSelected(list.get(position).isSelect());

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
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
