/*
 * List adapter for MyGoodsBean.DataBean.ListBean entries that always adds one trailing slot after
 * the data. getItemViewType picks a type for every position from the list size and the two flags
 * isLoding and state. onCreateViewHolder inflates a layout per type, and DataHolder fills only the
 * fields its root view id matches. onBindViewHolder then fills rows or the trailing slot, and
 * setType changes the flags and redraws. A click on a row's choose view is passed to the listener
 * with the position and entry.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.MyGoodsBean;

import java.util.List;

public class OrdersClodsAdapter extends RecyclerView.Adapter<OrdersClodsAdapter.DataHolder> {
    /**
     * When true and the list is empty, the single slot shows the no-data layout instead of a
     * footer.
     */
    private boolean state;
    private Context context;
    private List<MyGoodsBean.DataBean.ListBean> listIemBeen;
    private LayoutInflater inflater;
    private Animation mAnimation;
    /**
     * Selects the loading footer (true) or the end-of-list footer (false) for the trailing slot.
     */
    private boolean isLoding;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;

    private static final int NODATA = 400;
    /**
     * mark records the type last returned by getItemViewType; onBindViewHolder does not read it.
     */
    private int mark;

    public OrdersClodsAdapter(Context context, List<MyGoodsBean.DataBean.ListBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());

    }
    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners){
        this.mOnItemClickListeners=mOnItemClickListeners;
    }
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_create, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        // Reached only for a type outside the four codes, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        // The holder's own view type is used here, not mark.
        switch (holder.getItemViewType()) {
            case NOMORE:
                if (position >= listIemBeen.size()) {
                    // The "no more" footer is only shown once the list is long enough
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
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
                // The bean and position are captured for the click handler. The listener must be
                // set through setOnItemClickListeners before a click, since it is called without a
                // null check.
                final MyGoodsBean.DataBean.ListBean bean=listIemBeen.get(position);
                holder.orderclodName.setText(bean.getSubCategory());
                holder.orderclodType.setText(bean.getCategory());
                holder.orderclodChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListeners.setOnItemClickListeners(position,bean);
                    }
                });

                break;
            case MORE:
                // The one Animation instance built in the constructor is shared by every loading
                // footer.
                holder.lodding.startAnimation(mAnimation);

                break;
            case NODATA:
                break;

        }


    }

    @Override
    public int getItemViewType(int position) {
        // Empty list example: with state true, the only position, 0, is NODATA; with state false,
        // position 0 lies past the data and becomes MORE or NOMORE.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        }
        // With three entries and isLoding true, positions 0 to 2 are DATA and position 3 is MORE.
        if (position >= listIemBeen.size()) {
            if (isLoding) {
                mark = MORE;
            } else {
                mark = NOMORE;
            }
            return mark;
        } else {
            mark = DATA;
            return mark;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing footer or no-data slot, so an empty list still has one
        // item.
        return listIemBeen.size() + 1;
    }
    /**
     * notifyDataSetChanged makes RecyclerView ask getItemViewType again, so the trailing slot
     * switches layout with the new flags.
     */
    public void setType(boolean isLoding,boolean state){
        this.isLoding=isLoding;
        this.state=state;
        notifyDataSetChanged();
    }
    static class DataHolder extends ViewHolder {
        LinearLayout goods_recover_sorry;
        ImageView lodding;
        @BindView(R.id.orderclod_name)
        TextView orderclodName;
        @BindView(R.id.orderclod_type)
        TextView orderclodType;
        @BindView(R.id.orderclod_choose)
        TextView orderclodChoose;
        public DataHolder(View view) {
            super(view);
            // Fields are filled according to the root id of the inflated layout. A root id
            // matching none of the cases leaves every field null, and the three TextViews are
            // bound only for llContent.
            switch (view.getId()) {
                case R.id.llContent:
                    ButterKnife.bind(this,view);
                    break;
                case R.id.foot_view_layout:
                    lodding = view.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = view.findViewById(R.id.goods_recover_sorry);
                    break;
            }
        }

    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public interface OnItemClickListeners {
        void setOnItemClickListeners(int position,MyGoodsBean.DataBean.ListBean listBean);
    }

}
