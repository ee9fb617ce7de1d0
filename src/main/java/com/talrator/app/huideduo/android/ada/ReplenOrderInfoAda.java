/*
 * Fills each row of a recycler list with an order line's product name and quantity.
 * getListLayoutId names the row layout, createViewHolder wraps each row view in a ViewHolder whose
 * two text views are bound when it is built, and showData writes one list entry into that holder.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.ReplentOrderInfoBean;
import com.talrator.app.huideduo.android.contract.OrdersClodContract;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class ReplenOrderInfoAda extends BaseRecyclerAdapter<ReplentOrderInfoBean.DataBean> {
    private OrdersClodContract.IAccountManageClodView productView;

    public ReplenOrderInfoAda(OrdersClodContract.IAccountManageClodView productView) {
        this.productView = productView;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, final int position, List<ReplentOrderInfoBean.DataBean> list) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder dataHolder = (ViewHolder) holder;
            // With an empty list nothing is written; otherwise position must index into list.
            if (list.size() == 0){
            }else {
                dataHolder.info_name.setText(list.get(position).getProductName());
                // The quantity gets an "x" prefix, so a quantity of 3 shows as "x3".
                dataHolder.info_weight.setText("x"+list.get(position).getQuantity());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View conventView) {
        return new ViewHolder(conventView);
    }

    @Override
    public int getListLayoutId() {
        // The row layout must contain info_name and info_weight, or binding in the ViewHolder
        // constructor throws.
        return R.layout.item_replen_orderinfo;
    }
    //将控件数据与View绑定
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.info_name) TextView info_name;
        @BindView(R.id.info_weight) TextView info_weight;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
