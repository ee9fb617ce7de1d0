/*
 * Shows the goods lines of a shipping order in a RecyclerView, one row for each entry of the list
 * passed to the constructor. Each row is inflated from item_orderdetails and wrapped in a
 * DataHolder whose fields ButterKnife fills. onBindViewHolder then writes the name, the unit price
 * times quantity and the total amount. The list is stored as the same reference the caller passed,
 * so the caller changes it and then calls resetadapter or a notify method to redraw.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.ShippDetailsBean;

import java.util.List;

public class ShippOrderDetailsAdapter extends RecyclerView.Adapter<ShippOrderDetailsAdapter.DataHolder> {
    private LayoutInflater inflater;
    private int index = -1;
    private Context context;
    private List<ShippDetailsBean.DataBean.OrderGoodsListBean> value;

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String data);
    }

    public ShippOrderDetailsAdapter(Context context, List<ShippDetailsBean.DataBean.OrderGoodsListBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_orderdetails, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        ShippDetailsBean.DataBean.OrderGoodsListBean orderGoodsListBean = value.get(position);
        dataHolder.tvName.setText(orderGoodsListBean.getGoodsName());
        // Values are joined exactly as the bean returns them, with no number formatting; for
        // example, unit price 12.5 and quantity 3 give "￥12.5x3".
        dataHolder.tvUnitPrice.setText("￥" + orderGoodsListBean.getUnitPrice() + "x" + orderGoodsListBean.getQuantity());
        dataHolder.tvPrice.setText("￥" + orderGoodsListBean.getTotalAmount());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows; a null list throws
        // NullPointerException here.
        return value.size();
    }

    /**
     * Puts index back to -1 and rebinds every row from the current list contents.
     */
    public void resetadapter() {
        index = -1;
        notifyDataSetChanged();
    }

    class DataHolder extends ViewHolder {

        @BindView(R.id.tvUnitPrice)
        TextView tvUnitPrice;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvFrom)
        TextView tvFrom;
        @BindView(R.id.tvName)
        TextView tvName;

        private DataHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // ShippOrderDetailsAdapter$DataHolder_ViewBinding, so item_orderdetails must contain
            // each of their ids.
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
