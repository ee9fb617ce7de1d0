/*
 * Shows a replenishment order history as a recycler list with one extra trailing row.
 * getItemViewType picks each row's type from the list size, the position and the isLoding and
 * state flags. onCreateViewHolder inflates a layout for that type, and DataHolder binds only the
 * views that the inflated root's id calls for. onBindViewHolder fills order rows, animates the
 * loading footer or sets the end footer's notice, and a tap on an order row passes its bean to the
 * listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.ReplenishHistoryBean;

import java.util.List;

public class ReplenishHistoryAdapter extends RecyclerView.Adapter<ReplenishHistoryAdapter.DataHolder> {
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    //加入空白提醒界面
    private static final int NODATA = 400;

    /**
     * Scratch result of getItemViewType; nothing else reads it.
     */
    private int mark;
    private Context context;
    /**
     * When true, an empty list is shown as the NODATA placeholder rather than a footer.
     */
    private boolean state;
    private LayoutInflater inflater;
    private Animation mAnimation;
    /**
     * Chooses the footer type: true gives the MORE loading row, false the NOMORE end row.
     */
    private boolean isLoding;
    /**
     * Held by reference, so items the caller adds to this list show up after the next notify call.
     */
    private List<ReplenishHistoryBean.DataBean.ListBean> listIemBeen;
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public ReplenishHistoryAdapter(Context context, List<ReplenishHistoryBean.DataBean.ListBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        //将动画设置
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
    }

    @Override
    public ReplenishHistoryAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataHolder holder = null;
        switch (viewType) {
            case MORE:
                holder = new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
                break;
            case NOMORE:
                holder = new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
                break;
            case DATA:
                holder = new DataHolder(inflater.inflate(R.layout.item_orders, parent, false));
                break;
            case NODATA:
                holder = new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case DATA:
                // bean is captured by the click lambda, so each row reports the item it was bound
                // with.
                final ReplenishHistoryBean.DataBean.ListBean bean = listIemBeen.get(position);
                holder.historyTime.setText(bean.getCreateTime());
                holder.historyId.setText(bean.getOrderCode());
                holder.historyNum.setText(bean.getNumber());
                // The listener is read at click time, so setOnItemClickListeners must have been
                // called before a row is tapped.
                holder.llContent.setOnClickListener(v -> mOnItemClickListeners.setOnItemClickListeners(bean));
                break;
            case MORE:
                // lodding is filled only when the footer's root id is foot_view_layout.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // Short lists hide the notice: with 3 items it is GONE, with 12 it is
                        // VISIBLE.
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                break;
            case NODATA:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The NODATA check comes first, so an empty list with state true shows the placeholder;
        // with state false that row becomes a footer.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
        } else if (position >= listIemBeen.size()) {
            if (isLoding) {
                mark = MORE;
            } else {
                mark = NOMORE;
            }
        } else {
            mark = DATA;
        }
        return mark;
    }

    @Override
    public int getItemCount() {
        // One row more than the list for the footer or placeholder, so an empty list still shows
        // one row.
        return listIemBeen.size() + 1;
    }

    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // A full refresh is needed because the flags change the type of the last row, not only its
        // contents.
        ReplenishHistoryAdapter.this.notifyDataSetChanged();
    }

    static class DataHolder extends ViewHolder {
        @BindView(R.id.history_time)
        TextView historyTime;
        @BindView(R.id.history_id)
        TextView historyId;
        @BindView(R.id.history_num)
        TextView historyNum;
        @BindView(R.id.llContent)
        RelativeLayout llContent;

        LinearLayout goods_recover_sorry;
        ImageView lodding;

        public DataHolder(View itemView) {
            super(itemView);
            // Views are looked up only for the layout whose root id matches; every other field
            // stays null, so each bind case must touch only the fields its layout fills.
            switch (itemView.getId()) {
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Receives the bean of the tapped order row.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(ReplenishHistoryBean.DataBean.ListBean bean);
    }
}
