/*
 * Feeds a RecyclerView the customer rows in listIemBeen plus one extra slot after them.
 * getItemViewType gives DATA to list rows and MORE or NOMORE to the extra slot, depending on
 * isLoding; an empty list gets NODATA when state is true. onCreateViewHolder inflates a layout per
 * type, and DataHolder fills only the fields that the layout's root id calls for. onBindViewHolder
 * writes each customer's name, group, last sale, count, discount, fee, avatar and exclusive tag,
 * and routes row taps to the change-data listener. Callers switch loading and empty modes through
 * setType, which rebinds every item.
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

public class MyCustomersAdapter extends RecyclerView.Adapter<MyCustomersAdapter.DataHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; NODATA is private, the other three are public.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private Context context;
    /**
     * Held by reference, so rows the caller adds appear after a notify or setType call.
     */
    private List<MyCustomerListBean.RowsBean> listIemBeen;
    private LayoutInflater inflater;
    /**
     * Loaded once in the constructor and shared by every MORE holder.
     */
    private Animation mAnimation;
    /**
     * Picks the type of the extra slot: true gives MORE, false gives NOMORE.
     */
    private boolean isLoding;
    /**
     * Records the type most recently returned by getItemViewType.
     */
    private int mark;
    private OnItemCompleterClickListener mOnItemCompleteClickListener;
    private OnItemCancelClickListener mOnItemCancelClickListener;
    private OnItemChangeDataClickListener mOnItemChangeDataClickListener;
    /**
     * When true and the list is empty, the single slot shows the NODATA layout instead of a
     * footer.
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

    public MyCustomersAdapter(Context context, List<MyCustomerListBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        //判断没有加载完的动画
        this.state = state;
        // LinearInterpolator keeps the animation's rate constant over its duration.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each type code to its layout; the same DataHolder class wraps all four.
        switch (viewType) {
            case MORE:
                // MORE holders later start mAnimation on lodding, which DataHolder sets only when
                // the inflated root has id foot_view_layout.
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            //正常显示
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_mycustomers, parent, false));

            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));

            default:
                break;
        }
        // A type outside the four codes gets null.
        return null;
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, int i) {
        // Branches on holder.getItemViewType(), the type this holder was created and bound for
        // at position i.
        switch (holder.getItemViewType()) {
            case NOMORE:
                // Only the slot past the last row is handled; a NOMORE holder at a row index is
                // left as is.
                if (i >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // The sorry view is looked up on each bind and hidden for short lists: 3
                        // rows give GONE, 5 or more give VISIBLE.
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
                // Starts the shared animation on the footer's loading image.
                holder.lodding.startAnimation(mAnimation);
                return;
            case DATA:
                // DATA positions are below the list size, so get(i) is in range as of when the
                // type was computed.
                final MyCustomerListBean.RowsBean itemDataBean = listIemBeen.get(i);
                holder.tvCustomerNickName.setText(itemDataBean.name);
                holder.tvFrom.setText(itemDataBean.groupName);
                holder.tvTradeDate.setText("最近交易：" + itemDataBean.last_sale);
                holder.tvNum.setText(MessageFormat.format("{0}笔", itemDataBean.count));
                // A null or empty discount skips both branches. The literal 暂无折扣 is shown as is,
                // and any other value gets 折 appended, so "8.5" shows as 8.5折.
                if (!StringUtil.isEmpty(itemDataBean.discount)) {
                    if (itemDataBean.discount.equals("暂无折扣")) {
                        holder.tvDicount.setText(itemDataBean.discount);
                    } else {
                        holder.tvDicount.setText(MessageFormat.format("{0}折", itemDataBean.discount));
                    }
                }

                // MessageFormat formats a numeric argument with the default locale's number
                // format, so 1234.5 becomes ￥1,234.5 in an English locale.
                holder.tvFee.setText(MessageFormat.format("￥{0}", itemDataBean.total_fee));


                GlideLoadUtil.loadCirclePhoto(holder.rdiCustomersHeader, itemDataBean.headimgurl);

                // Both branches set visibility, so a recycled holder never keeps the tag from a
                // previous row.
                if (itemDataBean.exclusive_state == 1) {
                    holder.ivMycustomer_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.ivMycustomer_tag.setVisibility(View.GONE);

                }
                // The lambda captures this row's bean. The change-data listener is called without
                // a null check, so it must be set before rows can be tapped.
                holder.itemView.setOnClickListener(view -> {
                    mOnItemChangeDataClickListener.setOnItemChangeDataClickListener(itemDataBean);
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list with state false falls through, so position 0 becomes the MORE or NOMORE
        // footer.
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
            // The chosen type is also stored in mark.
            mark = type;
            // With 3 rows the count is 4: positions 0 to 2 are DATA and position 3 returns this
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
        // One slot more than the list, so an empty list still shows one item, either the NODATA
        // view or the footer.
        return listIemBeen.size() + 1;
    }

    /**
     * One holder class serves every type; fields not belonging to the inflated layout stay null.
     */
    static class DataHolder extends ViewHolder {
        ImageView lodding;
        /**
         * Set only for a goods_bottom root; onBindViewHolder looks the view up itself rather than
         * reading this field.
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
            // Chooses what to bind by the inflated root view's id.
            switch (itemView.getId()) {
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent://正常布局
                    // DATA rows rely on this branch, since onBindViewHolder uses these annotated
                    // fields, which stay null under any other root id.
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);

                    break;
            }

        }
    }

    /**
     * Sets both flags together and calls notifyDataSetChanged so every position's type is
     * recomputed, e.g. turning MORE into NOMORE when loading ends.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Receives the customer row whose item view was tapped.
     */
    public interface OnItemChangeDataClickListener {
        void setOnItemChangeDataClickListener(MyCustomerListBean.RowsBean rowsBean);
    }

    /**
     * Along with the cancel listener below, takes a DeclareLogBean row rather than a customer row.
     */
    public interface OnItemCompleterClickListener {
        void setOnItemCompleteClickListener(DeclareLogBean.RowsBean rowsBean);
    }

    public interface OnItemCancelClickListener {
        void setOnItemCancelClickListener(DeclareLogBean.RowsBean rowsBean);
    }

    /**
     * Base holder that only passes the item view to RecyclerView.ViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
