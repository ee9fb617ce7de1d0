/*
 * Lists water and electricity payment records in a RecyclerView, always followed by one extra row
 * at the end. getItemViewType turns each position into one of four type codes from the list size
 * and the isLoding and state flags. onCreateViewHolder inflates a different layout for each code,
 * and DataHolder binds only the views that its root layout carries. onBindViewHolder then fills
 * the holder according to its own type: a spinning loader, a footer, a shaded record row, or the
 * empty-state row. setType changes the two flags and redraws every row.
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
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.util.List;

/**
 * 充值/缴费 对象
 */
public class MyPayMentRecordsAdapter2 extends RecyclerView.Adapter<MyPayMentRecordsAdapter2.DataHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder. NODATA is private, while the other three are public.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    /**
     * Holds the type most recently computed by getItemViewType; onBindViewHolder switches on the
     * holder's own type instead.
     */
    private int mark;
    private LayoutInflater inflater;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private Animation mAnimation;
    private List<WaterAndEleRechargeHistoryBean.RowsBean> listIemBeen;
    /**
     * isLoding picks MORE over NOMORE for the trailing row, and state allows the NODATA row when
     * the list is empty. setType replaces both flags together.
     */
    private boolean isLoding;
    private boolean state;

    public MyPayMentRecordsAdapter2(Context context, List<WaterAndEleRechargeHistoryBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // The animation is loaded once and shared by every MORE row. The linear interpolator keeps
        // the loading icon turning at a steady rate.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, viewGroup, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, viewGroup, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_waterandele_records, viewGroup, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // The NOMORE type is only given to positions at or past the list size, so this
                // branch always handles the footer. With 3 records the goods_recover_sorry view is
                // hidden; with 8 records it is shown.
                if (position >= listIemBeen.size()) {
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
                // Row shading alternates by position: position 0 gets home_f247bg, position 1 gets
                // white, position 2 gets home_f247bg again.
                if (position % 2 == 0) {
                    holder.llContent.setBackgroundColor(context.getResources().getColor(R.color.home_f247bg));
                } else {
                    holder.llContent.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                WaterAndEleRechargeHistoryBean.RowsBean bean = listIemBeen.get(position);
                holder.tvTime.setText(TimeUtil.getTime(listIemBeen.get(position).creattime, TimeUtil.DEFAULT_DATE_FORMAT));
                // Type 1 shows 水费 and type 2 shows 电费. Any other value sets nothing, so the view
                // keeps whatever text it already held.
                switch (bean.type) {
                    case 1: {
                        holder.tvType.setText("水费");
                        break;
                    }
                    case 2: {
                        holder.tvType.setText("电费");
                        break;
                    }
                }
                // The amount is prefixed with ￥, so a charge_amount of 30 shows as ￥30.
                holder.tvMoney.setText("￥" + bean.charge_amount);
                // bean.MODE must be non-null, because a switch on a null String throws
                // NullPointerException. Values other than "1" and "2" leave the text unchanged.
                switch (bean.MODE) {
                    case "1": {//充值模式
                        holder.tvChargeType.setText("充值模式");
                        break;
                    }
                    case "2": {//抄表模式
                        holder.tvChargeType.setText("抄表模式");
                        break;
                    }
                }
                holder.itemView.setOnClickListener(v -> {

                });
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 records, state false and isLoding false: positions 0 to 2 are DATA and
        // position 3 is NOMORE. With an empty list and state true, the single row is NODATA. With
        // an empty list and state false, position 0 falls through to MORE or NOMORE.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        } else if (position >= listIemBeen.size()) {
            int m = isLoding ? MORE : NOMORE;
            mark = m;
            return m;
        }
        mark = DATA;
        return DATA;
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the list size, which leaves room for either the
        // trailing footer or, on an empty list, the single empty-state row.
        return listIemBeen.size() + 1;
    }


    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(String item);
    }

    /**
     * notifyDataSetChanged makes every position run through getItemViewType again. For example,
     * setType(true, false) turns the last row into a spinning MORE row.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }


    /**
     * All five row views are bound only when the root is llContent. The footer views
     * goods_recover_sorry and lodding are looked up by hand in the constructor.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvChargeType)
        TextView tvChargeType;
        LinearLayout goods_recover_sorry;
        ImageView lodding;


        public DataHolder(View itemView) {
            super(itemView);
            // Which fields get filled depends on the root view's ID. A foot_view_layout root gets
            // only lodding, goods_bottom gets only goods_recover_sorry, and llContent gets the
            // ButterKnife fields. Any other root leaves every field null.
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
}
