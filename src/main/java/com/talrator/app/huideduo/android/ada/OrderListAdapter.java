/*
 * Shows a list of orders with one extra row after the last order. getItemViewType picks a row type
 * from the list size, the position and the isLoding and states flags. onCreateViewHolder inflates
 * the layout for that type, and DataHolder binds views according to the root id of what was
 * inflated. onBindViewHolder fills order rows, shows or hides the end-of-list notice, or starts
 * the loading animation. Taps on an order are passed to the OnItemClickListener with the order and
 * its presence state, and setType changes the flags and redraws everything.
 */
package com.talrator.app.huideduo.android.ada;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrdersListsBean;

import java.text.MessageFormat;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored as passed in, with no copy made. Changes made by the caller show up only after a
     * notify call.
     */
    private List<OrdersListsBean.DataBean.ListBean> listIemBeen;
    /**
     * When the list holds no orders, states true shows the empty-data row. isLoding chooses MORE
     * over NOMORE for the row after the last order.
     */
    private boolean isLoding, states;
    private static final int NODATA = 400;
    public static final int MORE = 100;
    /**
     * Holds the type that getItemViewType returned last; onBindViewHolder switches on the
     * holder's own view type instead.
     */
    private int mark;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Loaded once and shared by every loading footer.
     */
    private Animation mAnimation;

    public OrderListAdapter(Activity context, List<OrdersListsBean.DataBean.ListBean> listIemBeen, boolean states) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.states = states;
        this.inflater = LayoutInflater.from(context);
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        // A linear interpolator makes the loading animation turn at an even rate.
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));

            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));

            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));

            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_order, parent, false));
            default:
                break;
        }
        // Only reached for a type getItemViewType never returns, since it yields only the four
        // cases above.
        return null;
    }

    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvtype)
        TextView tvtype;
        @BindView(R.id.tvReson)
        TextView tvReson;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvCenter)
        TextView tvCenter;
        @BindView(R.id.tvEnd)
        TextView tvEnd;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;
        @BindView(R.id.llContent)
        ConstraintLayout llContent;
        LinearLayout goods_recover_sorry;
        ImageView lodding;

        public DataHolder(View viewItem) {
            super(viewItem);
            // the root view id tells which of the inflated layouts this holder wraps
            switch (viewItem.getId()) {
                case R.id.llContent:
                    ButterKnife.bind(this, viewItem);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = viewItem.findViewById(R.id.goods_recover_sorry);
                    break;
                case R.id.foot_view_layout:
                    // lodding is set only when the root id is foot_view_layout. The MORE case of
                    // onBindViewHolder relies on it being non-null.
                    lodding = viewItem.findViewById(R.id.footer_loading);
                    break;
            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final DataHolder viewHolder, final int i) {
        switch (viewHolder.getItemViewType()) {
            case DATA:
                OrdersListsBean.DataBean.ListBean bean = listIemBeen.get(i);
                viewHolder.tvTime.setText(bean.getCreateTime());
                viewHolder.tvNum.setText(bean.getOrderCode() + "");
                viewHolder.tvName.setText(bean.getCustomerName());
                viewHolder.tvPhone.setText(bean.getCustomerPhone());
                viewHolder.tvMoney.setText(MessageFormat.format("合计：￥{0}", bean.getTotalFee()));
                viewHolder.tvAdd.setText(bean.getCustomerAddress());
                // For presence states 1 and 4 the bottom bar is hidden and the whole row reports
                // the tap. For any other state the bottom bar shows a 发货 button that reports it
                // instead.
                if (bean.getPresence_state() == 1 || bean.getPresence_state() == 4) {
                    Log.e("OrderListAdapter", "1111111111111444444444444");
                    viewHolder.llBottom.setVisibility(View.GONE);
                    viewHolder.tvEnd.setVisibility(View.GONE);
                    viewHolder.llContent.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.setOnItemClickListener(bean, bean.getPresence_state());
                        }
                    });
                } else {
                    Log.e("OrderListAdapter", "2222222222222222");
                    viewHolder.llBottom.setVisibility(View.VISIBLE);
                    viewHolder.tvEnd.setVisibility(View.VISIBLE);
                    viewHolder.tvEnd.setText("发货");
                    // The empty listener replaces any row listener left from an earlier bind of
                    // this recycled holder, so a tap on the row does nothing here.
                    viewHolder.llContent.setOnClickListener(v -> {

                    });
                    viewHolder.tvEnd.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.setOnItemClickListener(bean, bean.getPresence_state());
                        }
                    });
                }
                break;

            case NOMORE:
                // The NOMORE row sits at position size, which meets this check. Fewer than five
                // orders hide the notice and five or more show it, so three orders hide it and
                // eight show it.
                if (i >= listIemBeen.size()) {
                    if (viewHolder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        if (listIemBeen.size() < 5) {
                            viewHolder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            viewHolder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case MORE:
                // Restarts the shared animation on this holder's loading image each time the row
                // is bound.
                viewHolder.lodding.startAnimation(mAnimation);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list with states true gives one NODATA row, since getItemCount is 1. With
        // states false the same row falls through to MORE or NOMORE.
        if (listIemBeen.size() == 0 && states) {
            mark = NODATA;
            return mark;
        }
        if (position >= listIemBeen.size()) {
            if (isLoding) {
                mark = MORE;
            } else {
                mark = NOMORE;
            }
            return mark;
        }
        mark = DATA;
        return mark;
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing row. It is the only row when the list is empty.
        return listIemBeen.size() + 1;
    }

    /**
     * Because both flags decide the trailing row's type, the whole list is redrawn after changing
     * them.
     */
    public void setType(boolean isLoding, boolean states) {
        this.isLoding = isLoding;
        this.states = states;
        notifyDataSetChanged();
    }


    /**
     * Called with the tapped order and the presence state that chose its click target.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(OrdersListsBean.DataBean.ListBean bean, int state);
    }
}
