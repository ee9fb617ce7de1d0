/*
 * Lists the goods lines of one order in a RecyclerView built on BaseRecyclerAdapter.
 * getListLayoutId names the row layout, and createViewHolder wraps each row view in a ViewHolder
 * whose TextViews ButterKnife binds. showData then writes name, category, price times quantity and
 * total into the holder for position i.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.ShopDetailBean;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class OrderDetailClodAda extends BaseRecyclerAdapter<ShopDetailBean.DataBean.OrderGoodsListBean> {
    private OrderListContract.IOrderView productView;

    public OrderDetailClodAda(OrderListContract.IOrderView productView) {
        this.productView = productView;
    }

    @Override
    public void showData(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<ShopDetailBean.DataBean.OrderGoodsListBean> list) {
        // Holders of any other type are skipped, and so is an empty list. A non-empty list still
        // needs i to be below its size.
        if (baseRecyclerViewHolder instanceof ViewHolder&&list.size()!=0) {
            ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
            holder.goodsName.setText(list.get(i).getGoodsName());
            holder.categoryName.setText(list.get(i).getCategoryName());
            // The weight view shows unit price and quantity joined by x. For example, price 12.5
            // and quantity 3 give ¥12.5x3, and money shows the total amount after the same sign.
            holder.weight.setText("¥"+list.get(i).getUnitPrice()+"x"+list.get(i).getQuantity());
            holder.money.setText("¥"+list.get(i).getTotalAmount());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Its fields are package-private so the binding class can assign and clear them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(R.id.weight)
        TextView weight;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_wh_info;
    }
}
