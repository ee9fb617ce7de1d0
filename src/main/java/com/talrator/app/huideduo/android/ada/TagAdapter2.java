/*
 * Shows contract types as selectable labels, with at most one selected at a time. Each row
 * displays the bean's agreement_type, and a tap sends that same string to the registered listener.
 * The tap also stores the row's position in index and redraws the list, so only that row gets the
 * shape_blue background with white text and every other row falls back to gray_frame. resetadapter
 * drops the selection.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.MyContractTypeBean;

import java.util.List;

public class TagAdapter2 extends RecyclerView.Adapter<TagAdapter2.DataHolder> {

    private LayoutInflater inflater;
    private List<MyContractTypeBean> value;
    private Context context;
    /**
     * Holds the selected position; -1 matches no row, so nothing is highlighted at first.
     */
    private int index = -1;

    private OnItemClickListeners mOnItemClickListeners;

    public TagAdapter2(Context context, List<MyContractTypeBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        mOnItemClickListeners = onItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_peymentrecords, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        MyContractTypeBean map = value.get(position);
        holder.title.setText(map.agreement_type);
        if (position == index) {
            holder.title.setBackground(context.getResources().getDrawable(R.drawable.shape_blue));
            holder.title.setTextColor(Color.WHITE);
        } else {
            holder.title.setBackground(context.getResources().getDrawable(R.drawable.gray_frame));
            holder.title.setTextColor(context.getResources().getColor(R.color.textcolor_8d));
        }
        // The captured position is the one at bind time. Redrawing every row is what removes the
        // highlight from the earlier choice: selecting row 1 after row 3 leaves only row 1 blue.
        // The listener has no null check and must be registered before taps.
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListeners.setOnItemClickListeners(map.agreement_type);
            index = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    public void resetadapter() {
        index = -1;
        notifyDataSetChanged();
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String items);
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
            title = itemView.findViewById(R.id.tvTag);
        }
    }

}
