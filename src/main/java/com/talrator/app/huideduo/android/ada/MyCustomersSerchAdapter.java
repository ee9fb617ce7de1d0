/*
 * Supplies a RecyclerView with customer search results from listIemBeen, followed by one trailing
 * slot. getItemViewType marks positions inside the list as DATA and the slot past its end as MORE
 * or NOMORE, according to isLoding; an empty list gets NODATA when state is true.
 * onCreateViewHolder inflates the matching layout, using item_mycustomers_serch for rows, and
 * DataHolder binds by the layout root's id. onBindViewHolder fills each result row and forwards
 * taps to the change-data listener. setType changes the loading and empty modes and redraws all
 * items.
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
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

public class MyCustomersSerchAdapter extends RecyclerView.Adapter<MyCustomersSerchAdapter.DataHolder> {
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private Context context;
    /**
     * Stored as given, so the caller's later edits to the list are shown once the adapter is
     * notified.
     */
    private List<MyCustomerListBean.RowsBean> listIemBeen;
    private LayoutInflater inflater;
    /**
     * One animation instance, created in the constructor and started on each MORE holder.
     */
    private Animation mAnimation;
    /**
     * Chooses between MORE (true) and NOMORE (false) for the slot after the last row.
     */
    private boolean isLoding;
    /**
     * Written by every getItemViewType call with the type it returns.
     */
    private int mark;
    private OnItemCompleterClickListener mOnItemCompleteClickListener;
    private OnItemCancelClickListener mOnItemCancelClickListener;
    private OnItemChangeDataClickListener mOnItemChangeDataClickListener;
    /**
     * True with an empty list makes the one slot use the NODATA layout.
     */
    private boolean state;

    public void setOnItemCancelClickListener(OnItemCancelClickListener mOnItemCancelClickListener) {
        this.mOnItemCancelClickListener = mOnItemCancelClickListener;
    }

    public void setOnItemCompleteClickListener(OnItemCompleterClickListener mOnItemCompleteClickListener) {
        this.mOnItemCompleteClickListener = mOnItemCompleteClickListener;
    }

    public void setOnItemChangeDataClickListener(OnItemChangeDataClickListener mOnItemChangeDataClickListener) {
        this.mOnItemChangeDataClickListener = mOnItemChangeDataClickListener;
    }

    public MyCustomersSerchAdapter(Context context, List<MyCustomerListBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        //判断没有加载完的动画
        this.state = state;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        // A linear interpolator makes the animation run at a steady rate.
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one layout per type; DataHolder then decides what to bind from the root's id.
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            //正常显示
            case DATA:
                // Result rows use their own layout, but DataHolder binds the same view ids in it.
                return new DataHolder(inflater.inflate(R.layout.item_mycustomers_serch, parent, false));

            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));

            default:
                break;
        }
        // Unknown types return null.
        return null;
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, int i) {
        // Switches on the holder's own view type.
        switch (holder.getItemViewType()) {
            case NOMORE:
                // Acts only on the slot after the last row; otherwise returns without changes.
                if (i >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // Fewer than five results hides the sorry view, e.g. 4 results give GONE
                        // and 6 give VISIBLE; the null check skips layouts without that view.
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    return;
                }
                return;
            case MORE:
                // Runs the shared loading animation on the footer image.
                holder.lodding.startAnimation(mAnimation);
                return;
            case DATA:
                // DATA was assigned only to positions below the list size, so i indexes an
                // existing row.
                final MyCustomerListBean.RowsBean itemDataBean = listIemBeen.get(i);
                holder.tvCustomerNickName.setText(itemDataBean.name);
                holder.tvFrom.setText(itemDataBean.groupName);
                holder.tvTradeDate.setText("最近交易：" + itemDataBean.last_sale);
                holder.tvNum.setText(MessageFormat.format("{0}笔", itemDataBean.count));
                // An empty or null discount clears the discount text.
                if (!StringUtil.isEmpty(itemDataBean.discount)) {
                    // The text 暂无折扣 passes through unchanged; other values are suffixed with 折, so
                    // "9" reads 9折.
                    if (itemDataBean.discount.equals("暂无折扣")) {
                        holder.tvDicount.setText(itemDataBean.discount);
                    } else {
                        holder.tvDicount.setText(MessageFormat.format("{0}折", itemDataBean.discount));
                    }
                } else {
                    holder.tvDicount.setText("");
                }

                // MessageFormat formats numeric fees with the default locale, so 2000 shows as
                // ￥2,000 under an English locale.
                holder.tvFee.setText(MessageFormat.format("￥{0}", itemDataBean.total_fee));


                GlideLoadUtil.loadCirclePhoto(holder.rdiCustomersHeader, itemDataBean.headimgurl);

                // Only exclusive_state 1 shows the tag; every other value hides it, which also
                // resets recycled holders.
                if (itemDataBean.exclusive_state == 1) {
                    holder.ivMycustomer_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.ivMycustomer_tag.setVisibility(View.GONE);

                }
                // Tapping the row hands its bean to the change-data listener. The listener is
                // invoked without a null check, so it must be registered first.
                holder.itemView.setOnClickListener(view -> {
                    mOnItemChangeDataClickListener.setOnItemChangeDataClickListener(itemDataBean);
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list with state false skips this and falls to the footer branch at position 0.
        if (listIemBeen.size() == 0) {
            if (state) {
                mark = NODATA;
                return mark;
            }
        }
        //先判断是否有数据
        if (position >= listIemBeen.size()) {
            //判断是显示什么 NOMORE还是MORE
            //如果正在加载显示MORE，如果没有显示NOMORE
            int type = isLoding ? MORE : NOMORE;
            mark = type;
            // With 2 results the count is 3: positions 0 and 1 are DATA and position 2 gets this
            // footer type.
            return type;
        } else {
            //显示正常的数据
            mark = DATA;
            return mark;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot means getItemCount is never zero.
        return listIemBeen.size() + 1;
    }

    /**
     * Shared by all four types; only the fields belonging to the inflated layout get set.
     */
    static class DataHolder extends ViewHolder {
        ImageView lodding;
        /**
         * Filled only for a goods_bottom root; the bind code finds the view again by id.
         */
        LinearLayout goods_recover_sorry;
        @BindView(R.id.rdiCustomersHeader)
        CircleImageView rdiCustomersHeader;
        @BindView(R.id.tvCustomerNickName)
        TextView tvCustomerNickName;
        @BindView(R.id.tvFrom)
        TextView tvFrom;
        @BindView(R.id.tvTradeDate)
        TextView tvTradeDate;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvDicount)
        TextView tvDicount;
        @BindView(R.id.tvFee)
        TextView tvFee;
        @BindView(R.id.ivMycustomer_tag)
        ImageView ivMycustomer_tag;

        public DataHolder(View itemView) {
            super(itemView);
            // The inflated root's id decides which fields are bound.
            switch (itemView.getId()) {
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent://正常布局
                    // Binds the annotated fields used for DATA rows; any other root leaves them
                    // null.
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);

                    break;
            }

        }
    }

    /**
     * Updates both flags and notifies a full data change so positions get new types, e.g. the
     * footer moves from MORE to NOMORE when loading stops.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Called with the search result whose row was tapped.
     */
    public interface OnItemChangeDataClickListener {
        void setOnItemChangeDataClickListener(MyCustomerListBean.RowsBean rowsBean);
    }

    /**
     * Like the cancel listener below, typed on a DeclareLogBean row.
     */
    public interface OnItemCompleterClickListener {
        void setOnItemCompleteClickListener(DeclareLogBean.RowsBean rowsBean);
    }

    public interface OnItemCancelClickListener {
        void setOnItemCancelClickListener(DeclareLogBean.RowsBean rowsBean);
    }

    /**
     * Minimal base holder that hands the item view to RecyclerView.ViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
