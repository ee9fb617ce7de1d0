/*
 * Shows unpaid settlement records as a recycler list with one extra trailing row, using the same
 * row scheme as ReplenishHistoryAdapter. getItemViewType picks DATA for list positions and, for
 * the last row, a NODATA placeholder, MORE loading footer or NOMORE end footer from state and
 * isLoding. DataHolder binds only the views the inflated root's id calls for, and onBindViewHolder
 * writes a record with currency and label prefixes or sets up the footer.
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

public class SettlAdapter extends RecyclerView.Adapter<SettlAdapter.DataHolder> {
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;

    /**
     * Written by getItemViewType; holds the last type looked up, which may be for another position.
     */
    private int mark;
    private Context context;
    /**
     * When true, an empty list shows the NODATA placeholder instead of a footer.
     */
    private boolean state;
    private LayoutInflater inflater;
    private Animation mAnimation;
    /**
     * Picks the footer: true gives the MORE loading row, false the NOMORE end row.
     */
    private boolean isLoding;
    /**
     * Held by reference; changes the caller makes to this list appear after the next notify.
     */
    private List<UnPaidBean.RowsBean> listIemBeen;

    public SettlAdapter(Context context, List<UnPaidBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        //将动画设置
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
    }

    @Override
    public SettlAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataHolder holder = null;
        switch (viewType) {
            case MORE:
                holder = new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
                break;
            case NOMORE:
                holder = new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
                break;
            case DATA:
                holder = new DataHolder(inflater.inflate(R.layout.item_settel, parent, false));
                break;
            case NODATA:
                holder = new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case DATA:
                // These fields are non-null only when the item_settel root has id llContent, as
                // the DataHolder constructor requires.
                UnPaidBean.RowsBean bean = listIemBeen.get(position);
                holder.unsetItmeId.setText(bean.getTransaction_card_serial_number());
                holder.unsetItemTime.setText(bean.getEntry_time());
                holder.unsetItemName.setText(bean.getCategory());
                holder.unsetItemInfo.setText(bean.getPrice_deal());
                // Amounts get a yen sign, e.g. a count money of 12.5 becomes "¥12.5"; the next
                // three lines add goods total, handling fee and late fee labels.
                holder.unsetItemMoney.setText("¥" + bean.getCountMoney());
                holder.unsetItemAll.setText("商品总价：¥" + bean.getGoodMonery());
                holder.unsetItemSxf.setText("手续费：¥" + bean.getTran_fee());
                holder.unsetItemZnj.setText("滞纳金：¥" + bean.getLate_fee());
                // A days value of 3 is shown as "已购3天".
                holder.unsetItemDay.setText("已购" + bean.getDays() + "天");
                break;
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // The end notice is hidden for fewer than 5 records (4 records: GONE) and
                        // shown from 5 up.
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                break;
            case NODATA:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list with state true yields NODATA for the single row; with state false the
        // same row becomes a MORE or NOMORE footer.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
        } else if (position >= listIemBeen.size()) {
            if (isLoding) {
                mark = MORE;
            } else {
                mark = NOMORE;
            }
        } else {
            mark = DATA;
        }
        return mark;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer or placeholder, so even an empty list has one row.
        return listIemBeen.size() + 1;
    }

    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // A full refresh is needed since the flags change the type of the last row.
        SettlAdapter.this.notifyDataSetChanged();
    }

    static class DataHolder extends BoardAdapter.ViewHolder {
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

        LinearLayout goods_recover_sorry;
        ImageView lodding;

        public DataHolder(View itemView) {
            super(itemView);
            // Only the views of the layout whose root id matches are looked up; other fields stay
            // null.
            switch (itemView.getId()) {
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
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
