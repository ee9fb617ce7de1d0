/*
 * Shows a list of tag labels, each taken from a map's "type" entry, and lets the user select at
 * most one. A tap reports that map's "tag" value to the registered listener, records the tapped
 * position in index and redraws every row. Only the row at index gets the shape_blue background
 * with white text; all others use gray_frame. resetadapter clears the choice.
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

import java.util.List;
import java.util.Map;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.DataHolder> {

    private LayoutInflater inflater;
    private List<Map<String, String>> value;
    private Context context;
    /**
     * -1 means nothing is selected, because no position equals it.
     */
    private int index = -1;

    private OnItemClickListeners mOnItemClickListeners;

    public TagAdapter(Context context, List<Map<String, String>> value) {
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

        Map<String, String> map = value.get(position);
        holder.title.setText(map.get("type"));
        if (position == index) {
            holder.title.setBackground(context.getResources().getDrawable(R.drawable.shape_blue));
            holder.title.setTextColor(Color.WHITE);
        } else {
            holder.title.setBackground(context.getResources().getDrawable(R.drawable.gray_frame));
            holder.title.setTextColor(context.getResources().getColor(R.color.textcolor_8d));
        }
        // position is the position at bind time. notifyDataSetChanged rebinds all rows so the
        // previously chosen one turns gray again: tapping row 2 after row 0 sets index to 2 and
        // repaints both. The listener must be set before any tap, as it is called without a null
        // check.
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListeners.setOnItemClickListeners(map.get("tag"));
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
