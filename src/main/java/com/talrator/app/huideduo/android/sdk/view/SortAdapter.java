/*
 * Builds each row as a plain TextView in code, fills it with the category's sub_category, and
 * reports taps through OnItemClickListener. getPositionForSection searches the same list by
 * first_letter, so a letter index can jump to the first row of a letter. The adapter holds the
 * caller's list itself, so changes the caller makes show up after a notify call.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.bean.ProductCateBean;

import java.util.List;

/**
 * Category rows for the letter-indexed pickers: one line per category name. The list is the
 * caller's, already in letter order (TitleItemDecoration draws the letter headers), and the
 * caller refreshes it with notifyDataSetChanged.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ProductCateBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SortAdapter(Context context, List<ProductCateBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code with no layout resource: 15dp padding at the sides and 12dp above
        // and below.
        TextView name = new TextView(mContext);
        int padH = dp(15);
        int padV = dp(12);
        name.setPadding(padH, padV, padH, padV);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.parseColor("#333333"));
        name.setBackgroundColor(Color.WHITE);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).getSub_category());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so it stays right
            // after inserts or removals that did not rebind this row. NO_POSITION, for a row being
            // removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public ProductCateBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * 第一个首字母为 section 的位置（不分大小写），没有则 -1。
     */
    public int getPositionForSection(int section) {
        // A linear scan from the top. With the list in letter order, the first match is the first
        // row of that letter's group. Rows with a null or empty first_letter never match. Example:
        // section 'b' matches a first_letter of "B".
        for (int i = 0; i < mData.size(); i++) {
            String letter = mData.get(i).getFirst_letter();
            if (letter != null && !letter.isEmpty()
                    && Character.toUpperCase(letter.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    private int dp(int value) {
        // The pixel value is truncated. Example: 15dp at density 2.75 is 41.25 and becomes 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }
}
