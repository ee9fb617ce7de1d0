/*
 * Shows an array of strings as text rows in the item_rcy layout and passes the tapped string to a
 * registered listener. Rows are read from the array by index, and the array length sets the row
 * count. A listener must be set before the first tap, because the click handler calls it directly.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;

public class CarAdapter1 extends RecyclerView.Adapter<CarAdapter1.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private String[] value;
    private CarAdapter1.OnItemClickListeners mOnItemClickListeners;

    public CarAdapter1(Context context, String[] value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(CarAdapter1.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public CarAdapter1.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CarAdapter1.DataHolder(inflater.inflate(R.layout.item_rcy, parent, false));
    }

    @Override
    public void onBindViewHolder(CarAdapter1.DataHolder holder, int position) {

        //得到position 对应的数据对象
        String curItem1 = this.value[position];
        // The string is shown as is, with no formatting.
        holder.title.setText(curItem1);
        // Each bind replaces the row's click handler. The captured curItem1 makes a tap report the
        // string of the latest bind.
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListeners.setOnItemClickListeners(curItem1);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the array given to the constructor. A different set of strings
        // needs a new adapter, because this class cannot change the array.
        return value.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    class DataHolder extends ViewHolder {


        TextView title;

        private DataHolder(View itemView) {
            super(itemView);
            // Title is the only view bound and comes from textView2.
            title = itemView.findViewById(R.id.textView2);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String data);
    }

}
