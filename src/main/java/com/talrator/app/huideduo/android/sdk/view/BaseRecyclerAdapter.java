/*
 * Base adapter that keeps a private list of rows, inflates the row layout a subclass names, and
 * lets the subclass build the holder and fill it. Binding sets a row-tap listener before calling
 * showData. resetItems and addItems copy the incoming lists into the private one and redraw every
 * row.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: holds its own copy of the rows, inflates getListLayoutId() for each row and
 * hands the binding to showData. Row taps go to the OnItemClickedListener with the row's position
 * in this adapter's list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 列表所在的上下文，第一次创建行时取自父布局
    protected Context mContext;

    private final List<T> mItemDataList = new ArrayList<>();

    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        /**
         * @param viewId   被点击行的 view id
         * @param position 行在列表中的位置
         */
        void onItemClicked(int viewId, int position);
    }

    /**
     * 行布局
     */
    public abstract int getListLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract void showData(BaseRecyclerViewHolder holder, int position, List<T> mItemDataList);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set on every row creation, so it holds the parent's context before the first showData.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getListLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Set before showData, so a subclass that handles the row tap itself replaces this one.
        // The position is the one in this adapter, also when a wrapping list adds header rows.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                // v.getId() is the id of the row's root view, View.NO_ID if it has none; position
                // is the value captured when the row was bound.
                mOnItemClickedListener.onItemClicked(v.getId(), position);
            }
        });
        // Only holders that are BaseRecyclerViewHolder get showData; any other holder is left
        // unbound.
        if (holder instanceof BaseRecyclerViewHolder) {
            showData((BaseRecyclerViewHolder) holder, position, mItemDataList);
        }
    }

    @Override
    public int getItemCount() {
        return mItemDataList.size();
    }

    public void setOnItemOnListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    /**
     * The rows shown; callers may change the items in it and then call notifyDataSetChanged.
     */
    public List<T> getDataList() {
        return mItemDataList;
    }

    /**
     * 替换全部数据（第一页或刷新）；null 清空列表。列表被复制，调用方之后改动自己的 list 不影响这里。
     */
    public void resetItems(List<T> items) {
        // Copied first, so passing getDataList() itself keeps its rows.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        mItemDataList.clear();
        mItemDataList.addAll(copy);
        // notifyDataSetChanged rebinds every row, with no per-item animations.
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载下一页）；null 不改变列表。
     */
    public void addItems(List<T> items) {
        // An empty list also returns early, so no redraw happens.
        if (items == null || items.isEmpty()) {
            return;
        }
        // With 20 rows shown and 10 added, rows 20 to 29 are the new page.
        mItemDataList.addAll(new ArrayList<>(items));
        notifyDataSetChanged();
    }
}
