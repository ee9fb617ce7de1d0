/*
 * Shows each line of an order's details as a row with product name, unit price times quantity and
 * line price. Every position uses the item_orderdetails layout, so the row count equals the list
 * size with no footer. The caller's list is kept by reference, so later changes to it appear after
 * a notify call.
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
import com.talrator.app.huideduo.android.bean.OrderDetailsBean;

import java.util.List;

public class MyOrderDetailsAdapter extends RecyclerView.Adapter<MyOrderDetailsAdapter.DataHolder> {

    private Context context;
    /**
     * Rows read it by position and getItemCount calls size on it, so it must not be null.
     */
    private List<OrderDetailsBean.DetailsListBean> value;
    private LayoutInflater inflater;

    public MyOrderDetailsAdapter(Context context, List<OrderDetailsBean.DetailsListBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    private OnItemClickListeners mOnItemClickListeners;
    /**
     * -1 is also the value resetadapter restores.
     */
    private int index = -1;

    public void setOnItemClickListeners(OnItemClickListeners onInnerItemClickListeners) {

        mOnItemClickListeners = onInnerItemClickListeners;

    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_orderdetails, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        final OrderDetailsBean.DetailsListBean list = value.get(position);
        holder.tvName.setText(list.getProduct_name());
        // Builds the unit price line by string concatenation, e.g. amount 12.5 and quantity 2 give
        // ￥12.5x2件.
        holder.tvUnitPrice.setText("￥" + list.getAmount() + "x" + list.getQuantity() + "件");
        holder.tvPrice.setText("￥" + list.getPrice());
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * Puts index back to -1 and rebinds every row via notifyDataSetChanged.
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
            // Fills the @BindView fields through the generated binding; a row layout without one
            // of the four ids throws here.
            ButterKnife.bind(DataHolder.this, itemView);

        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String value);
    }
}
