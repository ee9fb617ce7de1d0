/*
 * Shows UnPaidBean rows with their prices and fees in a RecyclerView, plus one extra footer slot,
 * and picks one of four row kinds from the list size and two flags. getItemViewType decides the
 * kind for each position, and onCreateViewHolder inflates a layout for it. The DataHolder
 * constructor fills only the fields that match the layout's root id, and onBindViewHolder writes
 * text according to the holder's kind. setType swaps the flags and redraws the list; rows have no
 * click handling.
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
import com.talrator.app.huideduo.android.bean.UnPaidBean;

import java.util.List;

public class UnSetAdapter extends RecyclerView.Adapter<UnSetAdapter.DataHolder> {
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    /**
     * Set by getItemViewType; onBindViewHolder reads the holder's own view type instead.
     */
    private int mark;
    /**
     * Picks the footer kind: MORE (loading) when true, NOMORE when false.
     */
    private boolean isLoding;
    /**
     * With an empty list, true makes the one slot NODATA instead of a footer.
     */
    private boolean state;
    private LayoutInflater inflater;
    private List<UnPaidBean.RowsBean> listIemBeen;
    private Context context;
    /**
     * A single animation shared by all loading footers.
     */
    private Animation mAnimation;


    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the four kinds from getItemViewType arrive here, so this adapter never reaches the
        // null default.
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_unset, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
            default:
                return null;
        }

    }
    public UnSetAdapter(Context context, List<UnPaidBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        //创建并设置Animation动画
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        //LinearInterpolator为匀速效果，Accelerateinterpolator为加速效果，DecelerateInterpolator为减速效果
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case MORE:
                // Starts the shared loading animation on the footer's image; lodding is set only
                // when the inflated root id is foot_view_layout.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // The footer view goods_recover_sorry is hidden below five rows and shown from
                // five rows up: 4 rows give GONE, 5 give VISIBLE. The null check skips layouts
                // without that id.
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
            case DATA:
                UnPaidBean.RowsBean bean = listIemBeen.get(position);
                holder.unsetItmeId.setText(bean.getTransaction_card_serial_number());
                holder.unsetItemTime.setText(bean.getEntry_time());
                holder.unsetItemName.setText(bean.getCategory());
                holder.unsetItemInfo.setText(bean.getPrice_deal());
                // Money values are prefixed with the yuan sign. The labels read goods total,
                // handling fee and late fee, and the day count reads as bought N days.
                holder.unsetItemMoney.setText("¥" + bean.getCountMoney());
                holder.unsetItemAll.setText("商品总价:¥" + bean.getGoodMonery());
                holder.unsetItemSxf.setText("手续费:¥" + bean.getTran_fee());
                holder.unsetItemZnj.setText("滞纳金:¥" + bean.getLate_fee());
                holder.unsetItemDay.setText("已购" + bean.getDays() + "天");
                break;
            case NODATA:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer or empty-state slot, so an empty list still has one item.
        return listIemBeen.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 rows and isLoding false, positions 0 and 1 are DATA and position 2 is
        // NOMORE. With 0 rows and state true, position 0 is NODATA.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        } else {
            if (position >= listIemBeen.size()) {
                if (isLoding) {
                    mark = MORE;
                    return MORE;
                } else {
                    mark = NOMORE;
                    return NOMORE;
                }
            } else {
                mark = DATA;
                return DATA;
            }
        }
    }

    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // Rebinds all rows so that every position's kind is taken again from the new flags.
        notifyDataSetChanged();
    }

    static class DataHolder extends BoardAdapter.ViewHolder {
        LinearLayout goods_recover_sorry;
        ImageView lodding;

        @BindView(R.id.unset_itme_id)
        TextView unsetItmeId;
        @BindView(R.id.unset_item_time)
        TextView unsetItemTime;
        @BindView(R.id.unset_item_name)
        TextView unsetItemName;
        @BindView(R.id.unset_item_info)
        TextView unsetItemInfo;
        @BindView(R.id.unset_item_money)
        TextView unsetItemMoney;
        @BindView(R.id.unset_item_all)
        TextView unsetItemAll;
        @BindView(R.id.unset_item_sxf)
        TextView unsetItemSxf;
        @BindView(R.id.unset_item_znj)
        TextView unsetItemZnj;
        @BindView(R.id.unset_itme_carnum)
        TextView unsetItmeCarnum;
        @BindView(R.id.unset_item_day)
        TextView unsetItemDay;

        public DataHolder(View view) {
            super(view);
            // Only the field group that matches the root id is filled; the other fields stay null,
            // and for an unknown id all of them do.
            switch (view.getId()) {
                case R.id.goods_bottom:
                    goods_recover_sorry = view.findViewById(R.id.goods_recover_sorry);
                    break;
                case R.id.foot_view_layout:
                    lodding = view.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent:
                    // Binds the ten @BindView text views through
                    // UnSetAdapter$DataHolder_ViewBinding.
                    ButterKnife.bind(this, view);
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
