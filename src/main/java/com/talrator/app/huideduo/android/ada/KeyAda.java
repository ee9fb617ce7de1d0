/*
 * Grid of key cells on the BaseRecyclerAdapter base, using the item_key_a layout. The cell count
 * is fixed by itemCount, 12 unless changed, and does not follow the data size. showData fills a
 * cell from the KeyBean at its position and blanks cells past the end of the data. Prices are
 * divided by 100 and formatted with StringUtils.df.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.KeyBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class KeyAda extends BaseRecyclerAdapter<KeyBean> {
    /**
     * This does not notify the RecyclerView, so the new count shows only after the view is
     * refreshed.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    private int itemCount = 12;

    @Override
    public int getListLayoutId() {
        return R.layout.item_key_a;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<KeyBean> datas) {
        // Cells past the end of datas have their texts cleared, so extra cells stay empty even
        // when their holders are recycled.
        if (holder instanceof ViewHolder) {
            if (position < datas.size()) {
                ViewHolder viewHolder = ((ViewHolder) holder);
                viewHolder.tvName.setText(datas.get(position).getGoodsName());
                viewHolder.tvNo.setText(datas.get(position).getKeysName());
                // The price is divided by 100.0, so 1250 becomes 12.5 before formatting.
                viewHolder.tvPrice.setText(StringUtils.df(datas.get(position).getGoodsPrice() / 100.0));
            } else {
                ViewHolder viewHolder = ((ViewHolder) holder);
                viewHolder.tvName.setText("");
                viewHolder.tvNo.setText("");
                viewHolder.tvPrice.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // With more beans than itemCount, the extra beans get no cell.
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
