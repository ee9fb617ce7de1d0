/*
 * Shows customer trade records in a RecyclerView, followed by one trailing slot for a loading
 * footer, end-of-list footer or no-data view. getItemViewType decides each slot's kind from the
 * list size and the isLoding and state flags. onCreateViewHolder inflates the matching layout, and
 * DataHolder fills fields according to the layout's root id. onBindViewHolder formats each trade:
 * time, sale and paid amounts, discount, and a colored type badge on alternating backgrounds.
 * setType switches the footer and empty-list behavior, then refreshes all slots.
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
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.util.List;

public class MyCustomerTradeAdapter extends RecyclerView.Adapter<MyCustomerTradeAdapter.DataHolder> {

    /**
     * These view type codes are compared by the create, bind and type methods, so each must differ
     * from the others.
     */
    private static final int NODATA = 400;
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    /**
     * The list is held by reference, not copied, so caller changes appear after a notify call.
     */
    private List<CustomerTradeBean.RowsBean> listIemBeen;
    private Context context;
    private LayoutInflater inflater;
    /**
     * True shows the loading footer in the trailing slot; false shows the end-of-list footer.
     */
    private boolean isLoding;
    /**
     * True lets an empty list show the no-data view; false shows only a footer.
     */
    private boolean state;
    private Animation mAnimation;
    /**
     * View type from the last getItemViewType call.
     */
    private int mark;

    public MyCustomerTradeAdapter(Context context, List<CustomerTradeBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // One animation instance is reused by every loading footer.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);//加载动画
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root id later decides, in DataHolder, which fields get set.
        switch (viewType) {
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_tradelog, parent, false));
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
        // Uses the view type the holder was created for.
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding exists only when the inflated root's id is foot_view_layout.
                holder.lodding.startAnimation(mAnimation);
                break;
            case DATA:
                // Position indexes the list directly and its parity picks the background below.
                // For example, positions 0 and 2 get white, and positions 1 and 3 get home_bg.
                final CustomerTradeBean.RowsBean itemBean = listIemBeen.get(position);
                // alternate row backgrounds
                if (position%2 == 0)
                    holder.llBg.setBackground(ResourcesUtils.getDrawable(R.color.white));
                else
                    holder.llBg.setBackground(ResourcesUtils.getDrawable(R.color.home_bg));
                // create_time is formatted with TimeUtil.DEFAULT_DATA_FORMAT.
                holder.tvTime.setText(TimeUtil.getTime(itemBean.create_time,TimeUtil.DEFAULT_DATE_FORMAT));
                // The sale and paid amounts are shown as they are stored, after their "售价：￥" and
                // "实付：￥" labels.
                holder.tvSaleMoney.setText("售价：￥"+itemBean.total_fee);
                holder.tvDiscount.setText(itemBean.zk+"折");
                holder.tvBaseMoney.setText("实付：￥"+itemBean.amount_payable);
                // Type 1 gets #5387EC with signed_back and the text "到店"; type 2 gets #F39927 with
                // expired_back and the text "商城".
                switch (itemBean.type){
                    case 1://到店
                        holder.tvType.setTextColor(Color.parseColor("#5387EC"));
                        holder.tvType.setBackground(ResourcesUtils.getDrawable(R.drawable.signed_back));
                        holder.tvType.setText("到店");
                        break;
                    case 2://商城
                        holder.tvType.setTextColor(Color.parseColor("#F39927"));
                        holder.tvType.setBackground(ResourcesUtils.getDrawable(R.drawable.expired_back));
                        holder.tvType.setText("商城");
                        break;
                }

                holder.itemView.setOnClickListener(view -> {
                });
                break;

            case NOMORE:
                // goods_recover_sorry hides when fewer than 5 rows are loaded and shows for 5 or
                // more. For example, 2 rows give GONE and 6 rows give VISIBLE. Layouts without it
                // are skipped.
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
        // Trace with 4 rows: the count is 5, positions 0-3 are DATA, and position 4 is MORE or
        // NOMORE. An empty list with state true makes position 0 NODATA; with state false, 0 >= 0
        // gives a footer.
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
        // One slot past the rows is reserved for the footer or no-data view, so an empty list
        // still has count 1.
        return listIemBeen.size() + 1;
    }

    /**
     * Both flags change before notifyDataSetChanged, so every slot's view type is re-evaluated
     * with the new pair.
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
     * Serves all four layouts; fields that do not belong to the inflated layout stay null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSaleMoney)
        TextView tvSaleMoney;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvBaseMoney)
        TextView tvBaseMoney;
        @BindView(R.id.llContent)
        LinearLayout llBg;

        ImageView lodding;
        LinearLayout goods_recover_sorry;


        public DataHolder(View itemView) {
            super(itemView);
            // foot_view_layout fills lodding, and goods_bottom fills goods_recover_sorry.
            // llContent runs ButterKnife.bind, filling the five text views and llBg. Any other
            // root fills nothing.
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
     * Callback for a tapped trade row, which receives a string.
     */
    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(String itemBean);
    }
}
