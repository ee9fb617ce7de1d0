/*
 * Lists commodity entries in the item_buy_order layout. Each row shows a name built from
 * subcategory and category, a money value, and a quantity whose unit suffix depends on the bean's
 * unit code. Tapping a row's delete area passes that row's position to a registered listener. The
 * adapter keeps the list it was given, so when the caller changes it, the caller must notify the
 * adapter. The listener must be set before a delete tap, because it is called without a check.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CommodityBean;

import java.util.List;

public class CommClodAdapter extends RecyclerView.Adapter<CommClodAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CommodityBean> value;
    private OnItemClickListeners mOnItemClickListeners;

    public CommClodAdapter(Context context, List<CommodityBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DataHolder(inflater.inflate(R.layout.item_buy_order, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        //得到position 对应的数据对象
        CommodityBean curItem1 = this.value.get(position);
        // Example: subcategory "A" with category "B" shows as "A(B)".
        holder.order_name.setText(curItem1.getSubCategory() + "(" + curItem1.getCategory() + ")");

        holder.order_money.setText(curItem1.getMoney());

        // Unit code 0 appends "Kg", and any other code appends "件". Example: quantity 3 shows
        // "3Kg" for unit 0 and "3件" for unit 1.
        if (curItem1.getUnit() == 0) {
            holder.order_weight.setText(curItem1.getQuantity() + "Kg");
        } else {
            holder.order_weight.setText(curItem1.getQuantity() + "件");
        }

        // Only the delete container reacts to taps, not the whole row. The handler captures the
        // position this holder was bound at.
        holder.order_del.setOnClickListener(v -> {
            mOnItemClickListeners.setOnItemClickListeners(position);
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the current list size, so a removal must be followed by a notify
        // call.
        return value.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    class DataHolder extends ViewHolder {
        @BindView(R.id.order_name)
        TextView order_name;
        @BindView(R.id.order_money)
        TextView order_money;
        @BindView(R.id.order_weight)
        TextView order_weight;
        @BindView(R.id.order_del)
        LinearLayout order_del;
        private DataHolder(View itemView) {
            super(itemView);
            // The fields are filled through CommClodAdapter$DataHolder_ViewBinding, which throws
            // if any of the four views is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListeners {
        /**
         * The argument is a row position, not a commodity bean.
         */
        void setOnItemClickListeners(int data);
    }

}
