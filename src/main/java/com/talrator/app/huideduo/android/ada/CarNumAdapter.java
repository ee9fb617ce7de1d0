/*
 * Shows an array of strings, one per row in the item_rcy layout, and hands the tapped string to a
 * registered listener. The constructor keeps the array and an inflater but not the context.
 * Binding reads the array by position. A listener must be set before any tap, because the click
 * handler calls it without a null check.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;

public class CarNumAdapter extends RecyclerView.Adapter<CarNumAdapter.DataHolder> {
    private LayoutInflater inflater;
    private String[] value;
    private CarNumAdapter.OnItemClickListeners mOnItemClickListeners;

    public CarNumAdapter(Context context, String[] value) {
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(CarNumAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public CarNumAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CarNumAdapter.DataHolder(inflater.inflate(R.layout.item_rcy, parent, false));
    }

    @Override
    public void onBindViewHolder(CarNumAdapter.DataHolder holder, int position) {

        //得到position 对应的数据对象
        String curItem1 = this.value[position];
        // The row text is the raw string at this position.
        holder.title.setText(curItem1);
        // Rebinding a recycled row replaces its handler, so a tap always reports the string from
        // that row's latest bind.
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListeners.setOnItemClickListeners(curItem1);
        });
    }

    @Override
    public int getItemCount() {
        // Example: an array of 7 strings gives 7 rows, at positions 0 to 6.
        return value.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    class DataHolder extends ViewHolder {


        RecyclerView mRcy;
        TextView title;

        private DataHolder(View itemView) {
            super(itemView);
            // Only textView2 is looked up; title is the one view the bind step writes.
            title = itemView.findViewById(R.id.textView2);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String data);
    }

}
