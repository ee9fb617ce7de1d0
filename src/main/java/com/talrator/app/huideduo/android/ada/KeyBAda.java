/*
 * Key cell adapter on the BaseRecyclerAdapter base, using the item_key_b layout. showData writes
 * key name, goods name and a price divided by 100 and formatted by StringUtils.df into a
 * ViewHolder bound with Butter Knife. Unlike KeyAda, it does not override getItemCount. A position
 * past the data leaves the cell's views as they already were.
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

public class KeyBAda extends BaseRecyclerAdapter<KeyBean> {
    @Override
    public int getListLayoutId() {
        return R.layout.item_key_b;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<KeyBean> datas) {
        if (holder instanceof ViewHolder) {
            if (position < datas.size()) {
                ViewHolder viewHolder = ((ViewHolder) holder);
                viewHolder.tvName.setText(datas.get(position).getGoodsName());
                viewHolder.tvNo.setText(datas.get(position).getKeysName());
                // The stored price is divided by 100.0, so 990 becomes 9.9 before formatting.
                viewHolder.tvPrice.setText(StringUtils.df(datas.get(position).getGoodsPrice()/100.0));
            }
        }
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

        /**
         * ButterKnife.bind runs the generated binding, which fills tvNo, tvName and tvPrice from
         * this cell's view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
