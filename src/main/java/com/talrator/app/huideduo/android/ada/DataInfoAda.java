/*
 * Fills the rows of a per-category breakdown, one SaleAmountListBean per row. Each row shows the
 * category name, its share of the list total as a percentage, and its own value. The type given to
 * the constructor picks amounts or weights, and it stays fixed for the adapter's life.
 * getListLayoutId and createViewHolder supply the row layout and holder, and showData does the
 * per-row work.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DataTotalBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class DataInfoAda extends BaseRecyclerAdapter<DataTotalBean.SaleAmountListBean> {
    // 0 按金额统计，其他按重量统计

    private int type = 0;

    /**
     * A type of 0 selects amounts; any other value selects weights.
     */
    public DataInfoAda(int type) {
        this.type = type;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<DataTotalBean.SaleAmountListBean> data) {
        if (holder instanceof ViewHolder) {
            // The total is recomputed over the whole list each time a row is bound, so binding n
            // rows walks the list n times. It is a float sum of whichever field type selects.
            float total = 0;
            if (this.type == 0) {
                for (int i = 0; i < data.size(); i++) {
                    total += data.get(i)
                            .getAmount()
                    ;
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    total += data.get(i)
                            .getWeight()
                    ;
                }
            }
            // Only positions 0, 1 and 2 get a background here; from position 3 on, this method
            // leaves the background as it is.
            if (position == 0) {
                ((ViewHolder) holder).tvBg.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_data_blue));
            } else if (position == 1) {
                ((ViewHolder) holder).tvBg.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_data_green));
            } else if (position == 2) {
                ((ViewHolder) holder).tvBg.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_data_green_light));
            }
            ((ViewHolder) holder).tvName.setText(data.get(position).getCategory_name());
            // The share is value / total * 100: an amount of 2500 out of a total of 10000 gives 25
            // before df formats it. The amount itself is divided by 10000 before the 万元 suffix, so
            // 2500 is shown from 0.25. A zero total makes the float division give NaN or Infinity
            // instead of throwing.
            if (this.type == 0) {
                String info = StringUtils.df(data.get(position)
                        .getAmount() / total * 100);
                ((ViewHolder) holder).tvInfo.setText(info + "%   " + StringUtils.df(data.get(position)
                        .getAmount() / 10000) + "万元");
            } else {
                // Weights use the same share formula but are shown without dividing, with a kg
                // suffix; a weight of 30 out of a total of 120 gives a share of 25.
                String info = StringUtils.df(data.get(position)
                        .getWeight() / total * 100);
                ((ViewHolder) holder).tvInfo.setText(info + "%   " + StringUtils.df(data.get(position)
                        .getWeight()) + "kg");
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View holder) {
        return new ViewHolder(holder);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_data_info;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_bg)
        TextView tvBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
