/*
 * RecyclerView adapter that shows inventory rows from the caller's list, plus one extra slot at
 * the end. getItemViewType decides what each slot is. With an empty list while state is true, it
 * is the no-data view. Otherwise positions inside the list are DATA rows and the slot past the end
 * is a MORE or NOMORE footer, depending on isLoding. onCreateViewHolder inflates one layout per
 * type. DataHolder reads the inflated root's id to choose which views to look up, and
 * onBindViewHolder fills them. setType changes both flags and rebinds every row. A tap on a data
 * row's tvIcome reports that row's id, weight and sub-category to the registered listener.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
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
import com.talrator.app.huideduo.android.bean.InventoryExceeBean;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.util.List;

public class InventoryRKListAdapter extends RecyclerView.Adapter<InventoryRKListAdapter.DataHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private Context context;
    /**
     * The caller's list is held by reference, so rows it adds show up once the adapter is
     * notified.
     */
    private List<InventoryExceeBean.RowsBean> listIemBeen;
    private LayoutInflater inflater;
    /**
     * Only with state true does an empty list turn its single slot into the NODATA view. With
     * state false, that slot becomes a footer instead.
     */
    private boolean state;//true 正常显示 false 网络不佳
    private Animation mAnimation;
    /**
     * Picks MORE over NOMORE for the slot past the end of the list.
     */
    private boolean isLoding;
    /**
     * View type of the most recently asked position, written by getItemViewType.
     */
    private int mark;

    public InventoryRKListAdapter(Context context, List<InventoryExceeBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // A single Animation is loaded once and started on every MORE footer that gets bound.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code maps to its own layout. The holder then decides what to bind from the
        // inflated root's id, not from viewType.
        switch (viewType) {
            case NODATA:
                View nodata = inflater.inflate(R.layout.nodata1, parent, false);
                return new DataHolder(nodata);
            case MORE:
                View mmore = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                return new DataHolder(mmore);
            case NOMORE:
                View nomore = inflater.inflate(R.layout.reclye_foot, parent, false);
                return new DataHolder(nomore);
            case DATA:
                View data = inflater.inflate(R.layout.item_rklist, parent, false);
                return new DataHolder(data);
        }
        return null;
    }

    /**
     * Branches on the holder's own view type. No NODATA branch exists, so the empty view binds
     * nothing.
     */
    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding is only set when the root id is foot_view_layout, so this branch relies
                // on the MORE layout having that root.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // The footer always sits at position size, so this check holds for it.
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // The sorry view is shown only under longer lists. For example, 3 rows
                        // hide it and 8 rows show it.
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
                final InventoryExceeBean.RowsBean responseBean = listIemBeen.get(position);
                holder.tvTime.setText(TimeUtil.getTime(responseBean.create_time, TimeUtil.DATE_FORMAT_DATE));
                holder.tvMarket.setText(responseBean.marketName);
                holder.tvType.setText(responseBean.sub_category);
                // The weight is concatenated with the unit, giving text such as the value followed
                // by kg.
                holder.tvWeight.setText(responseBean.stock_product_new_weight + "kg");
                // The lambda captures this row's bean. The listener is read at click time, so one
                // set after binding still gets the tap.
                holder.tvIcome.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(responseBean.id, responseBean.stock_product_new_weight, responseBean.sub_category);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 rows: positions 0 to 2 are DATA, and position 3 is MORE if isLoding is
        // true, otherwise NOMORE. mark records the result, but binding reads the holder's own
        // type.
        int pos = position;
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        } else {
            if (pos >= listIemBeen.size()) {
                mark = isLoding ? MORE : NOMORE;
                return mark;
            } else {
                mark = DATA;
                return DATA;
            }
        }
    }


    @Override
    public int getItemCount() {
        // One slot more than the list, for the footer or, when the list is empty, the no-data
        // view.
        return listIemBeen.size() + 1;
    }

    /**
     * type becomes isLoding. notifyDataSetChanged rebinds all rows, so the footer can switch
     * between MORE and NOMORE.
     */
    public void setType(boolean type, boolean state) {
        this.isLoding = type;
        this.state = state;
        notifyDataSetChanged();
    }


    /**
     * One holder class serves all four types. foot_view_layout roots get lodding, llContent roots
     * get the generated Butter Knife binding, and goods_bottom roots get goods_recover_sorry. Any
     * other root binds nothing, so its fields stay null.
     */
    static class DataHolder extends ViewHolder {
        ImageView lodding;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMarket)
        TextView tvMarket;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvWeight)
        TextView tvWeight;
        @BindView(R.id.tvIcome)
        TextView tvIcome;

        public DataHolder(View itemView) {
            super(itemView);
            switch (itemView.getId()) {
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
            }
        }

        /**
         * Set only for a goods_bottom root. onBindViewHolder looks the view up again by id rather
         * than reading this field.
         */
        LinearLayout goods_recover_sorry;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the tapped row's id, new weight and sub-category.
     */
    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(int id, double weight, String type);
    }

}
