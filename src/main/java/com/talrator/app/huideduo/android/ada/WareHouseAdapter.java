/*
 * Lists warehouse orders and appends one trailing row whose layout depends on two flags.
 * getItemViewType gives DATA for an order, MORE or NOMORE for the trailing row, and NODATA when
 * the list is empty and state is true. onCreateViewHolder inflates a layout per type, and
 * onBindViewHolder fills the holder by its type. setType changes the flags and redraws the list,
 * and a click on an order row passes its bean to the listener.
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
import com.talrator.app.huideduo.android.bean.WareHouseBean.DataBean.ListBean;

import java.util.List;

public class WareHouseAdapter extends RecyclerView.Adapter<WareHouseAdapter.DataHolder> {
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private int mark;
    private Context context;
    private LayoutInflater inflater;
    private Animation mAnimation;
    /**
     * isLoding picks MORE, the spinning loader footer, over NOMORE for the trailing row; state,
     * when true with an empty list, makes the single row NODATA. Both flags are set through
     * setType.
     */
    private boolean isLoding;
    private boolean state;

    public WareHouseAdapter(Context context, List<ListBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        this.state = state;
        // The loader animation is loaded once and shared by MORE footers; the linear interpolator
        // keeps the spin at a steady speed.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    private List<ListBean> listIemBeen;

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }


    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout; the DataHolder constructor then looks at the root's
        // id to decide which views to find.
        switch (viewType) {
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_ware_house, parent, false));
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
    public void onBindViewHolder(DataHolder holder, final int position) {

        // Switches on this holder's own view type, which RecyclerView set when it created the
        // holder for that type.
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding is set only when the inflated root's id is foot_view_layout; see the
                // DataHolder constructor.
                holder.lodding.startAnimation(mAnimation);
                break;
            case DATA:

                // For DATA, position is below listIemBeen.size(), since getItemViewType returns
                // DATA only in that case.
                ListBean bean = listIemBeen.get(position);
                holder.wh_time.setText(bean.getCreateTime());
                holder.wh_id.setText(bean.getOrderCode());
                holder.wh_name.setText(bean.getName());
                holder.wh_phone.setText(bean.getPhone());
                // Delivery modes "0", "1", "2" and "4" each get a label and a text and background
                // color pair; any other value leaves the type view as it was.
                switch (bean.getDeliveryMode()) {
                    case "0":
                        holder.wh_type.setText("店面补货");
                        holder.wh_type.setTextColor(context.getResources().getColor(R.color.buh_text_col));
                        holder.wh_type.setBackgroundColor(context.getResources().getColor(R.color.buh_bg_col));
                        break;
                    case "1":
                        holder.wh_type.setText("库房自提");
                        holder.wh_type.setTextColor(context.getResources().getColor(R.color.ziti_text_col));
                        holder.wh_type.setBackgroundColor(context.getResources().getColor(R.color.ziti_bg_col));
                        break;
                    case "2":
                        holder.wh_type.setText("库房配送");
                        holder.wh_type.setTextColor(context.getResources().getColor(R.color.kuf_text_col));
                        holder.wh_type.setBackgroundColor(context.getResources().getColor(R.color.kuf_bg_col));
                        break;
                    case "4":
                        holder.wh_type.setText("物流配送");
                        holder.wh_type.setTextColor(context.getResources().getColor(R.color.wuliu_text_col));
                        holder.wh_type.setBackgroundColor(context.getResources().getColor(R.color.wuliu_bg_col));
                        break;
                }
                holder.wh_shipnum.setText(bean.getGoodsNum() + "类商品");
                //事件
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListeners.setOnItemClickListeners(bean);
                    }
                });
                break;

            case NOMORE:
                // The footer sits at position size. The sorry view shows only with five or more
                // orders: 3 orders hide it, 7 show it. The null check skips layouts that lack it.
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

        }
    }

    static class DataHolder extends ViewHolder {
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.wh_time)
        TextView wh_time;
        @BindView(R.id.wh_id)
        TextView wh_id;
        @BindView(R.id.wh_name)
        TextView wh_name;
        @BindView(R.id.wh_phone)
        TextView wh_phone;
        @BindView(R.id.wh_type)
        TextView wh_type;
        @BindView(R.id.wh_shipnum)
        TextView wh_shipnum;
        LinearLayout goods_recover_sorry;
        ImageView lodding;

        public DataHolder(View itemView) {
            super(itemView);
            // Only a root with id llContent gets ButterKnife binding; the loader footer sets only
            // lodding, the goods_bottom footer sets only goods_recover_sorry, and any other root
            // leaves every field null.
            int id = itemView.getId();
            switch (id) {
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        //判断有商品的情况
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        }
        // With 10 orders, position 10 is MORE while loading and NOMORE otherwise.
        if (position >= listIemBeen.size()) {
            mark = isLoding ? MORE : NOMORE;
            return mark;
        }
        mark = DATA;
        return DATA;
    }

    @Override
    public int getItemCount() {
        // Always one more than the orders, for the trailing row, so an empty list still shows one
        // row.
        return listIemBeen.size() + 1;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(ListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both flags change together, and notifyDataSetChanged makes every row, including the footer,
     * get its type again from getItemViewType.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

}
