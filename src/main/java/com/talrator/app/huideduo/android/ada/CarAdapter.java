/*
 * Lists car type entries, one text row each, and reports the tapped entry's bean to a registered
 * listener. The rows come from the list given to the constructor, read by index at bind time. A
 * listener has to be set through setOnItemClickListeners before any row is tapped, because the
 * click handler calls it without a check.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CarTypeDeclareBean> value;
    private OnItemClickListeners mOnItemClickListeners;

    public CarAdapter(Context context, List<CarTypeDeclareBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same item_rcy layout, whatever the view type.
        return new DataHolder(inflater.inflate(R.layout.item_rcy, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        //得到position 对应的数据对象
        CarTypeDeclareBean curItem1 = this.value.get(position);
        // car_type is read as a field of the bean and shown as the row title.
        holder.title.setText(curItem1.car_type);
        // A new click handler replaces the old one on each bind. Because curItem1 is captured, a
        // tap reports the bean from the latest bind. The listener field is read only when the tap
        // happens.
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListeners.setOnItemClickListeners(curItem1);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size. Changing the list needs a notify call so
        // RecyclerView sees the new count.
        return value.size();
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
            // textView2 in item_rcy is the only view this holder uses.
            title = itemView.findViewById(R.id.textView2);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(CarTypeDeclareBean data);
    }

}
