/*
 * Lists customer sale records in a RecyclerView with one trailing slot, which shows a loading
 * footer, an end-of-list footer or a no-data view. getItemViewType chooses the kind of each slot,
 * onCreateViewHolder inflates the matching layout, and the DataHolder constructor fills fields
 * according to that layout's root id. onBindViewHolder then writes type, prices, discount, date
 * and time into data rows. Unlike an adapter taking a state flag, an empty list here always shows
 * the no-data view. Callers switch the footer with setType.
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
import com.talrator.app.huideduo.android.bean.CustomerSaleBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyCustomerAdapter extends RecyclerView.Adapter<MyCustomerAdapter.DataHolder> {

    /**
     * These view type codes only need to be distinct; they are matched in the create, bind and
     * type methods.
     */
    private static final int NODATA = 400;
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;

    /**
     * The caller's list is kept by reference, so new rows show after setType or another notify
     * call.
     */
    private List<CustomerSaleBean.RowsBean> listIemBeen;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Picks the footer kind: true shows the loading footer, false shows the end-of-list footer.
     */
    private boolean isLoding;
    private Animation mAnimation;
    /**
     * View type from the last getItemViewType call.
     */
    private int mark;

    public MyCustomerAdapter(Context context, List<CustomerSaleBean.RowsBean> listIemBeen) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        // The animation is created once and shared by every loading footer.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);//加载动画
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root id of each layout decides, in DataHolder, which fields are set.
        switch (viewType) {
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_customer_sale_note, parent, false));
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        // Uses the view type the holder was created and laid out with.
        switch (holder.getItemViewType()) {
            case MORE:
                // This relies on lodding, which the constructor sets only for a foot_view_layout
                // root.
                holder.lodding.startAnimation(mAnimation);
                break;
            case DATA:
                // Rows occupy positions 0 to size-1, so position maps straight to the list index.
                final CustomerSaleBean.RowsBean itemBean = listIemBeen.get(position);
                // A type of 1 shows "到店"; every other value shows "商城".
                if (itemBean.getType() == 1) {
                    holder.tvType.setText("到店");
                } else {
                    holder.tvType.setText("商城");
                }
                // Both amounts go through StringUtils.df and get a "￥" prefix; the discount gets a
                // "折" suffix.
                holder.tvPrice.setText("￥" + StringUtils.df(itemBean.getTotal_fee()));
                holder.tvRealPrice.setText("￥" + StringUtils.df(itemBean.getAmount_payable()));
                holder.tvZk.setText(itemBean.getZk() + "折");
                // The same create_time yields two texts: the date uses the yyyy/MM/dd pattern and
                // the time uses TimeUtil.HOUER.
                holder.tvDate.setText(TimeUtil.getTime(itemBean.getCreate_time(), new SimpleDateFormat("yyyy/MM/dd")));
                holder.tvTime.setText(TimeUtil.getTime(itemBean.getCreate_time(), TimeUtil.HOUER));
                break;

            case NOMORE:
                // goods_recover_sorry is hidden below 5 rows and shown at 5 or more. For example,
                // 4 rows give GONE and 5 rows give VISIBLE. Layouts without this view are skipped.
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
        // With no rows, the single slot is NODATA whatever isLoding is. With 2 rows, positions 0-1
        // are DATA and position 2 is MORE or NOMORE.
        if (listIemBeen.size() == 0) {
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
        // The extra slot means an empty list still has one item: the no-data view.
        return listIemBeen.size() + 1;
    }

    /**
     * notifyDataSetChanged re-queries the view types, so the trailing slot switches between
     * loading and end-of-list.
     */
    public void setType(boolean isLoding) {
        this.isLoding = isLoding;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by all four layouts; fields that do not belong to the inflated layout remain null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_zk)
        TextView tvZk;
        @BindView(R.id.tv_real_price)
        TextView tvRealPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ImageView lodding;
        LinearLayout goods_recover_sorry;


        public DataHolder(View itemView) {
            super(itemView);
            // foot_view_layout sets lodding, and goods_bottom sets goods_recover_sorry. llContent
            // runs ButterKnife.bind for the six annotated text views. Any other root sets nothing.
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

    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(String itemBean);
    }
}
