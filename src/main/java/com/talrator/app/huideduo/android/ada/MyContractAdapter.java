/*
 * Shows contract rows in a RecyclerView, followed by one extra slot at the end. That slot is a
 * loading footer, an end-of-list footer, or a no-data view when the list is empty. getItemViewType
 * picks the kind of each slot from the list size and the isLoding and state flags.
 * onCreateViewHolder inflates one layout per kind, the DataHolder constructor fills fields
 * according to the inflated root's id, and onBindViewHolder writes the data into them. The caller
 * shares the row list with the adapter and calls setType to switch footer modes. Row taps reach
 * OnRecyclerViewItemClickListener with the row id as a string.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.graphics.Color;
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
import com.talrator.app.huideduo.android.bean.MyContractBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;

import java.util.List;

public class MyContractAdapter extends RecyclerView.Adapter<MyContractAdapter.DataHolder> {

    /**
     * These four view type codes only need to differ from each other, because every method here
     * switches on them.
     */
    private static final int NODATA = 400;
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    /**
     * The list is stored by reference, so rows the caller adds appear after the next notify call.
     */
    private List<MyContractBean.RowsBean> listIemBeen;
    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, the trailing slot shows the loading footer; when false, it shows the end-of-list
     * footer.
     */
    private boolean isLoding;
    /**
     * When true, an empty list shows the no-data view; when false, an empty list shows only a
     * footer.
     */
    private boolean state;
    private Animation mAnimation;
    /**
     * View type from the most recent getItemViewType call; onBindViewHolder switches on the
     * holder's own type instead.
     */
    private int mark;

    public MyContractAdapter(Context context, List<MyContractBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // The animation is loaded once and reused by every loading footer that gets bound.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);//加载动画
        // A linear interpolator makes the animation run at an even rate, with no easing at its
        // start or end.
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout's root id decides, in the DataHolder constructor, which fields get
        // filled.
        switch (viewType) {
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_mycontract, parent, false));
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * The tap handler reads this field at tap time, so a listener set after rows are bound still
     * receives their clicks.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        // Uses the holder's own view type, since getItemViewType may have run for another position.
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding is only assigned when the inflated root has the id foot_view_layout.
                holder.lodding.startAnimation(mAnimation);
                break;
            case DATA:
                // DATA rows sit at positions 0 to size-1, so position indexes the list directly.
                final MyContractBean.RowsBean itemBean = listIemBeen.get(position);
                holder.tvTime.setText(itemBean.starttime + " 至 " + itemBean.endtime);
                holder.tvContractNum.setText(itemBean.agreementId);
                holder.tvContrackName.setText(itemBean.agreementType);
                holder.tvRemainingTime.setText(itemBean.daysRemaining);
                String contractState = itemBean.contractState;
                holder.tvContractType.setText(contractState);
                // Both branches set color and background because a recycled holder keeps whatever
                // an earlier row left. A state of "已过期" gets #F39927 and expired_back; any other
                // state gets #5387EC and signed_back.
                if (contractState.equals("已过期")) {
                    holder.tvRemainingTime.setTextColor(Color.parseColor("#F39927"));
                    holder.tvContractType.setTextColor(Color.parseColor("#F39927"));
                    holder.tvContractType.setBackground(ResourcesUtils.getDrawable(R.drawable.expired_back));

                } else {
                    holder.tvRemainingTime.setTextColor(Color.parseColor("#5387EC"));
                    holder.tvContractType.setTextColor(Color.parseColor("#5387EC"));
                    holder.tvContractType.setBackground(ResourcesUtils.getDrawable(R.drawable.signed_back));
                }
                // Taps are ignored while no listener is set; otherwise the id is passed on, turned
                // into a string by concatenation.
                holder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.OnItemClick(itemBean.id + "");
                });
                break;

            case NOMORE:
                // goods_recover_sorry is hidden when fewer than 5 rows are loaded and shown for 5
                // or more. For example, 3 rows give GONE and 8 rows give VISIBLE. The null check
                // skips layouts that lack this view.
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Trace with 3 rows: the count is 4, positions 0-2 are DATA, and position 3 is MORE if
        // isLoding is set, else NOMORE. With an empty list and state true, the single position 0
        // is NODATA; with state false, 0 >= 0 makes it a footer.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        }
        if (position >= listIemBeen.size()) {
            mark = isLoding ? MORE : NOMORE;
            return isLoding ? MORE : NOMORE;
        }
        mark = DATA;
        return DATA;
    }

    @Override
    public int getItemCount() {
        // One slot past the rows holds the footer or no-data view, so an empty list still reports
        // a count of 1.
        return listIemBeen.size() + 1;
    }

    /**
     * notifyDataSetChanged makes RecyclerView ask for every view type again, so changing a flag
     * swaps the footer kind.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One holder class serves all four layouts; fields that do not belong to the inflated layout
     * stay null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContractNum)
        TextView tvContractNum;
        @BindView(R.id.tvContrackName)
        TextView tvContrackName;
        @BindView(R.id.tvRemainingTime)
        TextView tvRemainingTime;
        @BindView(R.id.tvContractType)
        TextView tvContractType;
        ImageView lodding;
        LinearLayout goods_recover_sorry;


        public DataHolder(View itemView) {
            super(itemView);
            // A foot_view_layout root finds the loading image, and a goods_bottom root finds
            // goods_recover_sorry. An llContent root runs ButterKnife.bind, which fills the
            // annotated text views. Any other root id fills nothing.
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

    /**
     * Receives the tapped row's id as a string.
     */
    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(String itemBean);
    }
}
