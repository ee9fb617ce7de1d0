/*
 * Shows declaration records in a RecyclerView, with one extra footer row after the data.
 * getItemViewType picks a row kind from the list size, the isLoding and states flags, and the
 * position. onCreateViewHolder inflates one layout per kind, and the DataHolder constructor
 * chooses which fields to fill from the inflated root view's id. onBindViewHolder fills data rows
 * according to the presence_state given at construction and wires their taps to four optional
 * listener interfaces. setType changes the footer flags and redraws the whole list.
 */
package com.talrator.app.huideduo.android.ada;

import android.app.Activity;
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
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.text.MessageFormat;
import java.util.List;

public class DeclareLogAdapter extends RecyclerView.Adapter<DeclareLogAdapter.DataHolder> {
    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on. NODATA is private; the other three are public.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private Context context;
    /**
     * Held by reference, so changes to the caller's list appear after a notify call.
     */
    private List<DeclareLogBean.RowsBean> listIemBeen;
    /**
     * When true the footer row uses the loading layout, otherwise the no-more layout. Only setType
     * changes it after construction.
     */
    private boolean isLoding;
    /**
     * When true and the list is empty, the single row becomes the no-data view.
     */
    private boolean states;
    private LayoutInflater inflater;
    /**
     * Loaded once and shared by every loading footer.
     */
    private Animation mAnimation;
    private int mark;

    private OnItemCancelClickListener mOnItemCancelClickListener;

    /**
     * Any of the four listeners may be left null; every click handler checks for null before
     * calling one.
     */
    public void setOnItemCancelClickListener(OnItemCancelClickListener onItemCancelClickListener) {
        mOnItemCancelClickListener = onItemCancelClickListener;
    }


    private OnItemCompleterClickListener mOnItemCompleteClickListener;

    public void setOnItemCompleteClickListener(OnItemCompleterClickListener onItemClickListener) {
        this.mOnItemCompleteClickListener = onItemClickListener;
    }

    private OnItemChangeDataClickListener mOnItemChangeDataClickListener;

    public void setOnItemChangeDataClickListener(OnItemChangeDataClickListener onItemClickListener) {
        this.mOnItemChangeDataClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Selects how data rows look. 0 shows declared weight with the complete, edit and cancel
     * actions. 1 shows goods weight with a pay button. 2 shows goods weight only. Any other value
     * sets neither weight nor click handlers.
     */
    private int presence_state;

    public DeclareLogAdapter(Activity context, List<DeclareLogBean.RowsBean> list, int presence_state, boolean state) {
        this.context = context;
        listIemBeen = list;
        states = state;
        inflater = LayoutInflater.from(context);
        this.presence_state = presence_state;
        // A linear interpolator runs the loading animation at a constant rate.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout, and that layout's root id later decides which
        // holder fields get bound.
        switch (viewType) {
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_declare, parent, false));
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // Branches on the holder's own view type, which getItemViewType returned when the holder
        // was created, so binding does not depend on the order of view-type queries.
        switch (holder.getItemViewType()) {
            case DATA:
                // Data rows only exist below the list size, so position indexes the list directly.
                DeclareLogBean.RowsBean bean = listIemBeen.get(position);

                // create_time is concatenated with an empty string so the time utility receives
                // its text form.
                holder.tvTime.setText(TimeUtil.getTimeToString(bean.create_time + "", TimeUtil.POINT_DEFAULT_DATE_FORMAT));
                holder.tvNum.setText(bean.transaction_flow_no);
                holder.tvName.setText(bean.sub_category);
                holder.tvGoodsName.setText(bean.category);
                holder.tvCarNo.setText(bean.car_no);
                holder.tvDes.setText(bean.placeOrigin);


                // Listeners are set again on every bind, so each lambda captures the bean at this
                // position rather than one from a recycled row.
                switch (presence_state) {

                    case 0:

                        // Weight text is the trimmed number followed by the kilogram unit. This
                        // state uses declaration_weight, while states 1 and 2 use goods_weight.
                        holder.tvWeight.setText(MessageFormat.format("{0}公斤", StringUtil.trimZero(bean.declaration_weight)));
                        holder.tvCompleteinfo.setOnClickListener(view -> {
                            if (mOnItemCompleteClickListener != null) {
                                mOnItemCompleteClickListener.setOnItemCompleteClickListener(bean);
                            }
                        });

                        holder.tvEdit.setOnClickListener(view -> {
                            if (mOnItemChangeDataClickListener != null) {
                                mOnItemChangeDataClickListener.setOnItemChangeDataClickListener(bean);
                            }
                        });


                        holder.tvCancelDeclare.setOnClickListener(view -> {
                            if (mOnItemCancelClickListener != null) {
                                mOnItemCancelClickListener.setOnItemCancelClickListener(bean);
                            }
                        });

                        // A tap anywhere on the row does the same as the edit button.
                        holder.itemView.setOnClickListener(view -> {


                            if (mOnItemChangeDataClickListener != null) {
                                mOnItemChangeDataClickListener.setOnItemChangeDataClickListener(bean);
                            }
                        });


                        break;

                    case 1:
                        holder.tvWeight.setText(MessageFormat.format("{0}公斤", StringUtil.trimZero(bean.goods_weight)));

                        // tvPay's visibility is set only in this state; states 0 and 2 do not
                        // touch it.
                        holder.tvPay.setVisibility(View.VISIBLE);

                        //支付状态 1、已支付 0、未支付
                        if (bean.pay_fee_sign == 1) {
                            holder.tvPay.setText("已支付");
                            holder.tvMoney.setVisibility(View.GONE);

                            holder.tvPay.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_gray1));
                            holder.tvPay.setTextColor(Color.parseColor("#AEB3BE"));
                        } else if (bean.pay_fee_sign == 0) {
                            holder.tvPay.setText("去支付");
                            // If sumCost is a number, MessageFormat applies locale number
                            // formatting, so 1234.5 appears as ￥1,234.5 in an English locale.
                            holder.tvMoney.setText(MessageFormat.format("￥{0}", bean.sumCost));
                            holder.tvMoney.setVisibility(View.VISIBLE);
                            holder.tvPay.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_blue));
                            holder.tvPay.setTextColor(Color.WHITE);
                        }

                        // The pay button and the whole row both report the record id, its flow
                        // number and presence_state to mOnItemClickListener.
                        holder.tvPay.setOnClickListener(view -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.setOnItemClickListener(bean.id, bean.transaction_flow_no, presence_state);
                            }
                        });
                        // States 1 and 2 hide llBottom.
                        holder.llBottom.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(view -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.setOnItemClickListener(bean.id, bean.transaction_flow_no, presence_state);
                            }
                        });
                        break;

                    case 2:
                        holder.tvWeight.setText(MessageFormat.format("{0}公斤", StringUtil.trimZero(bean.goods_weight)));
                        holder.llBottom.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(view -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.setOnItemClickListener(bean.id, bean.transaction_flow_no, presence_state);
                            }
                        });
                        break;
                }
                // is_perfect_info 1 hides the complete-info button and 2 shows it. Any other value
                // keeps whatever visibility the view already had.
                switch (bean.is_perfect_info) {
                    // 1 已完善
                    case 1:
                        holder.tvCompleteinfo.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.tvCompleteinfo.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                break;
            case MORE:
                // The MORE layout's root id must be foot_view_layout; otherwise the constructor
                // leaves lodding null.
                holder.lodding.startAnimation(mAnimation);
                break;

            case NOMORE:
                // Example: with 3 records and isLoding false, the item count is 4 and position 3
                // is NOMORE. Since 3 is under 5, the sorry view is hidden; with 8 records it would
                // be shown.
                if (position >= listIemBeen.size()) {
                    // The view is looked up again rather than read from the goods_recover_sorry
                    // field, and a layout without it is skipped.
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
        // Checked first: an empty list with states true turns the only row, position 0, into
        // NODATA.
        if (listIemBeen.size() == 0 && states) {
            return mark = NODATA;
        }
        // Positions at or past the list size form the footer. An empty list with states false
        // still gets a MORE or NOMORE footer.
        if (position >= listIemBeen.size()) {
            return mark = isLoding ? MORE : NOMORE;
        }
        return mark = DATA;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, counting the footer or no-data row.
        return listIemBeen.size() + 1;
    }

    /**
     * Both flags change together and every row is refreshed, since the footer kind and the no-data
     * check depend on them.
     */
    public void setType(boolean isload, boolean state) {
        isLoding = isload;
        states = state;
        notifyDataSetChanged();
    }

    /**
     * A single holder class serves all four row kinds; only the fields that match its layout
     * become non-null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvCarNo)
        TextView tvCarNo;
        @BindView(R.id.tvWeight)
        TextView tvWeight;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvCompleteinfo)
        TextView tvCompleteinfo;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvCancelDeclare)
        TextView tvCancelDeclare;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;


        /**
         * Not annotated, so ButterKnife leaves it alone; the constructor sets it for the loading
         * footer. goods_recover_sorry below works the same way.
         */
        ImageView lodding;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPay)
        TextView tvPay;
        LinearLayout goods_recover_sorry;


        public DataHolder(View itemView) {
            super(itemView);


            // 按布局根视图区分数据项、加载中底部和无更多底部
            switch (itemView.getId()) {
                case R.id.llContent:
                    // ButterKnife.bind throws unless every annotated id exists under this root, so
                    // only the data layout goes through it.
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    // A root id that matches no case leaves every field null, which is enough for
                    // rows that onBindViewHolder does not fill.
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
     * Receives the record id, its flow number and the adapter's presence_state.
     */
    public interface OnItemClickListener {

        void setOnItemClickListener(int id, String transaction_flow_no, int presence_state);

    }

    /**
     * The complete, change-data and cancel callbacks each receive the whole bound record.
     */
    public interface OnItemCompleterClickListener {

        void setOnItemCompleteClickListener(DeclareLogBean.RowsBean bean);

    }

    public interface OnItemChangeDataClickListener {

        void setOnItemChangeDataClickListener(DeclareLogBean.RowsBean bean);

    }

    public interface OnItemCancelClickListener {

        void setOnItemCancelClickListener(DeclareLogBean.RowsBean bean);

    }
}
