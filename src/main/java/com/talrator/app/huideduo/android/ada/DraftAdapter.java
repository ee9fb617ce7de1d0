/*
 * Lists saved drafts by title in a RecyclerView, followed by one extra item. That item is a
 * loading footer, an end-of-list footer or, for an empty list with state set, an empty-data view.
 * The type chosen in getItemViewType drives which layout onCreateViewHolder inflates and how
 * onBindViewHolder fills the holder. Tapping a row opens the message details screen for that
 * draft's id, and tapping delete reports the id through OnDeleteClickLister. The caller owns the
 * list and calls setType to switch the extra item.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DraftBean;
import com.talrator.app.huideduo.android.activity.PushMessageDetailsActivity;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;

import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DataHolder> {

    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private int mark;
    /**
     * true makes the extra item the loading footer, false the end-of-list footer.
     */
    private boolean isLoding;
    /**
     * Only read when the list is empty: true shows the empty-data view in place of a footer.
     */
    private boolean state; //是否暂无数据
    /**
     * Held by reference from the constructor; the caller edits it and then notifies the adapter.
     */
    private List<DraftBean.RowsBean> listIemBeen;
    private LayoutInflater inflater;
    private Context context;
    private Animation mAnimation;
    private OnDeleteClickLister mDeleteClickListener;

    public DraftAdapter(Context context, List<DraftBean.RowsBean> list, boolean state) {
        this.context = context;
        this.listIemBeen = list;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // Loaded once and shared by every loading footer.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    /**
     * This records the type in mark; onBindViewHolder uses the holder's own view type instead.
     */
    @Override
    public int getItemViewType(int position) {
        // With 2 drafts, positions 0 and 1 are DATA and position 2 is MORE when isLoding is true,
        // NOMORE otherwise; an empty list with state true gives NODATA at position 0.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return mark;
        } else {
            if (position >= listIemBeen.size()) {
                mark = isLoding ? MORE : NOMORE;
                return mark;
            }
        }
        mark = DATA;
        return mark;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the four codes returns null.
        switch (viewType) {
            case MORE:
                return new DraftAdapter.DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DraftAdapter.DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DraftAdapter.DataHolder(inflater.inflate(R.layout.item_draft, parent, false));
            case NODATA:
                return new DraftAdapter.DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // Dispatches on the view type the holder was created for.
        switch (holder.getItemViewType()) {
            case MORE:
                // Relies on lodding, which DataHolder fills only for a root with the
                // foot_view_layout id.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // Fewer than 5 drafts hides the end-of-list message, e.g. 4 gives GONE and
                        // 5 gives VISIBLE.
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                break;
            case DATA:
                // Final so the click listeners below can capture this row's bean.
                final DraftBean.RowsBean bean = listIemBeen.get(position);
                holder.tvName.setText(bean.title);
                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early whenever ClickUtil.isFastClick() is true, so such taps
                        // never reach the delete listener.
                        if (ClickUtil.isFastClick())
                            return;
                        if (mDeleteClickListener != null) {
                            mDeleteClickListener.onDeleteClick(bean.id);
                        }

                    }
                });
                holder.tvName.setText(bean.title);

                // A tap on the whole row opens PushMessageDetailsActivity with the draft's id
                // under "messageid" and "isdraft" set to true.
                holder.itemView.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, PushMessageDetailsActivity.class)
                            .putExtra("messageid", bean.id)
                            .putExtra("isdraft", true));
                });
                break;
            case NODATA:
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer or the empty view.
        return listIemBeen.size() + 1;
    }

    /**
     * Sets both flags and calls notifyDataSetChanged, so every position's type is computed again.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Gets the numeric id of the draft whose delete view was tapped.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(int id);
    }

    /**
     * Serves all four layouts; fields belonging to other layouts stay null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        ImageView lodding;
        LinearLayout goods_recover_sorry;

        public DataHolder(View itemView) {
            super(itemView);
            // The root view id tells which layout this is; any other id leaves every field null.
            switch (itemView.getId()) {
                case com.talrator.app.huideduo.android.R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
                case com.talrator.app.huideduo.android.R.id.foot_view_layout:
                    lodding = itemView.findViewById(com.talrator.app.huideduo.android.R.id.footer_loading);
                    break;
                case com.talrator.app.huideduo.android.R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(com.talrator.app.huideduo.android.R.id.goods_recover_sorry);
                    break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
