/*
 * RecyclerView adapter that shows stock batch rows from the caller's list, plus one trailing slot.
 * The type rules match the inventory adapter. An empty list with state true gives a no-data view.
 * Otherwise list positions are DATA and the slot past the end is a MORE or NOMORE footer, chosen
 * by isLoding. onCreateViewHolder inflates a layout per type, DataHolder binds views according to
 * the root id, and onBindViewHolder fills in number, spec count, stock status, in, out and
 * remaining totals, origin and stock time. A tap on a row hands its whole bean to the listener.
 * setType flips the flags and redraws every row.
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
import com.talrator.app.huideduo.android.bean.BatchListBean;

import java.util.List;

public class InverntoryClodAdapter extends RecyclerView.Adapter<InverntoryClodAdapter.DataHolder> {
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private Context context;
    private List<BatchListBean.DataBean.ListBean> listIemBeen;
    private LayoutInflater inflater;
    private boolean state;//true 正常显示 false 网络不佳
    private Animation mAnimation;
    /**
     * When true, the slot after the last row becomes the MORE footer. Otherwise it becomes NOMORE.
     */
    private boolean isLoding;
    private int mark;

    /**
     * Receives the whole bean of a tapped row.
     */
    private OnItemClickListeners mOnItemClickListeners;


    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public InverntoryClodAdapter(Context context, List<BatchListBean.DataBean.ListBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // One Animation, loaded once, is reused by every MORE footer holder.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout. DataHolder later inspects the inflated root id, not
        // viewType, to pick what to bind.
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
                View data = inflater.inflate(R.layout.item_inventory_clod, parent, false);
                return new DataHolder(data);
        }
        return null;
    }

    /**
     * Uses the holder's own view type, not mark, so a bind that does not follow its own
     * getItemViewType call still picks the right branch.
     */
    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding exists only for a root with id foot_view_layout, so the MORE layout is
                // expected to have that root.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // The sorry view appears only when the list holds at least 5 rows. For
                        // example, 4 rows hide it and 5 show it.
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
                BatchListBean.DataBean.ListBean bean = listIemBeen.get(position);
                // Concatenating with a string literal yields a String, so setText treats it as
                // text. A bare int would be taken as a resource id.
                holder.id.setText(bean.getMsrNum() + "");
                // The text reads as containing that many kinds of specs, for example a spec count
                // of 3.
                holder.guiz.setText("包含"+bean.getSpecsNum()+"种规则");
                // A whin state of "1" shows awaiting storage review. Any other state shows the
                // number of days stored.
                if (bean.getWhinState().equals("1")) {
                    holder.day.setText("待审核入库");
                } else {
                    holder.day.setText("已入库" + bean.getDays() + "天");
                }
                holder.tvInTotal.setText(bean.getStorageQuantity());
                holder.tvOutTotal.setText(bean.getDeliveryQuantity());
                holder.tvLastTotal.setText(bean.getSurplus());
                holder.address.setText(bean.getOrigin());
                holder.time.setText(bean.getRepertoryTime());
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click hands over the bean captured for this position when the row
                        // was bound.
                        mOnItemClickListeners.setOnItemClickListeners(bean);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 rows: positions 0 and 1 are DATA, and position 2 is MORE while isLoding
        // is true, otherwise NOMORE. With 0 rows and state true, position 0 is NODATA.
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
        // One slot beyond the rows, used by the footer or the no-data view.
        return listIemBeen.size() + 1;
    }

    public void setType(boolean type, boolean state) {
        // type becomes isLoding. Rebinding everything lets the last slot switch its footer kind.
        this.isLoding = type;
        this.state = state;
        notifyDataSetChanged();
    }


    /**
     * The root id picks the binding: foot_view_layout sets lodding, goods_bottom sets
     * goods_recover_sorry, and llContent runs the Butter Knife binding. Any other root leaves
     * every field null.
     */
    static class DataHolder extends BoardAdapter.ViewHolder {
        ImageView lodding;
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.guiz)
        TextView guiz;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.tv_in_total)
        TextView tvInTotal;
        @BindView(R.id.tv_out_total)
        TextView tvOutTotal;
        @BindView(R.id.tv_last_total)
        TextView tvLastTotal;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        LinearLayout goods_recover_sorry;

        public DataHolder(View itemView) {
            super(itemView);
            switch (itemView.getId()) {
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListeners {
        public void setOnItemClickListeners(BatchListBean.DataBean.ListBean parks);
    }
}
