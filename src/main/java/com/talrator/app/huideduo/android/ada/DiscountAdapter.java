/*
 * Shows each string of an array as a one-line row whose text goes into tvTag. The row count is the
 * array length, and the array is kept by reference, so changing its elements and calling a notify
 * method updates the rows. resetadapter sets index back to -1 and rebinds every row.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DataHolder> {


    private Context context;
    private LayoutInflater inflater;
    private String[] value;
    /**
     * Starts at -1, and resetadapter returns it to -1.
     */
    private int index = -1;
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListener) {
        this.mOnItemClickListeners = onItemClickListener;
    }

    public DiscountAdapter(Context context, String[] value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discount, parent, false);
        return new DataHolder(view);

    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        // Position comes from a count of value.length, so it stays within 0 to value.length - 1.
        String s = value[position];
        holder.title.setText(s);
    }


    @Override
    public int getItemCount() {
        // An empty array gives no rows; a null array throws here.
        return value.length;
    }

    class DataHolder extends ViewHolder {

        RecyclerView mRcy;
        TextView title;


        private DataHolder(View itemView) {
            super(itemView);

            // The row's text view from item_discount.
            title = itemView.findViewById(R.id.tvTag);

        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }

    }

    /**
     * notifyDataSetChanged makes every visible row bind again after the reset.
     */
    public void resetadapter() {
        index = -1;
        notifyDataSetChanged();
    }

    public interface OnItemClickListeners {
        /**
         * Callback that receives one string item.
         */
        void setOnItemClickListeners(String item);
    }
}
