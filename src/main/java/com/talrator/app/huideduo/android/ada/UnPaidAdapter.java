/*
 * Shows a list of UnPaidBean rows in a RecyclerView, followed by one extra footer slot, and picks
 * one of four row kinds from the list size and two flags. getItemViewType picks the kind for each
 * position, and onCreateViewHolder inflates a layout for that kind. The DataHolder constructor
 * then fills only the fields that the layout's root id calls for. onBindViewHolder fills the row
 * by the holder's kind, and a tap on a data row's button reports its position through
 * OnItemClickListeners; setType changes the flags and redraws the whole list.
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

public class UnPaidAdapter extends RecyclerView.Adapter<UnPaidAdapter.DataHolder> {
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    /**
     * View type most recently returned by getItemViewType; onBindViewHolder switches on the
     * holder's own type instead, so it does not depend on the order of type queries.
     */
    private int mark;
    /**
     * When true, the footer slot shows the loading kind (MORE); otherwise it shows the end-of-list
     * kind (NOMORE).
     */
    private boolean isLoding;
    /**
     * When true and the list is empty, the single slot becomes the empty-state kind (NODATA)
     * instead of a footer.
     */
    private boolean state;
    private LayoutInflater inflater;
    private List<UnPaidBean.RowsBean> listIemBeen;
    private Context context;
    /**
     * One animation shared by every loading footer, loaded once here with a linear interpolator.
     */
    private Animation mAnimation;

    public UnPaidAdapter(Context context, List<UnPaidBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }


    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these four values, so this adapter never reaches the
        // default branch.
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_unpaid, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // Shows the footer's goods_recover_sorry view only when the list has at least five
                // rows: with 3 rows it is GONE, with 7 it is VISIBLE. The null check skips layouts
                // that lack that id.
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
                holder.settlItmeId.setText(bean.getTransaction_card_serial_number());
                holder.settlItemTime.setText(bean.getEntry_time());
                holder.settlItemName.setText(bean.getCategory());
                // Appends a per-kilogram unit to the price, so a price of 12 shows as 12元/kg.
                holder.settlItemMoney.setText(bean.getPrice() + "元/kg");

                holder.settlItemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position this row had when it was bound.
                        mOnItemClickListeners.setOnItemClickListeners(position);
                    }
                });
                break;
            case NODATA:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // One slot more than the data, for the footer or empty-state row: 3 rows give 4 items, and
        // an empty list gives 1.
        return listIemBeen.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: an empty list with state true gives NODATA at position 0. With 3 rows and
        // isLoding true, positions 0 to 2 are DATA and 3 is MORE; with isLoding false, position 3
        // is NOMORE.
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
        // Redraws every row so that each position's kind is worked out again from the new flags.
        notifyDataSetChanged();
    }

    static class DataHolder extends BoardAdapter.ViewHolder {
        LinearLayout goods_recover_sorry;
        ImageView lodding;

        @BindView(R.id.settl_itme_id)
        TextView settlItmeId;
        @BindView(R.id.settl_item_time)
        TextView settlItemTime;
        @BindView(R.id.settl_item_name)
        TextView settlItemName;
        @BindView(R.id.settl_item_money)
        TextView settlItemMoney;
        @BindView(R.id.settl_item_btn)
        TextView settlItemBtn;

        public DataHolder(View view) {
            super(view);
            // Which fields get set depends on the inflated root view's id; for any other id every
            // field stays null.
            switch (view.getId()) {
                case R.id.goods_bottom:
                    goods_recover_sorry = view.findViewById(R.id.goods_recover_sorry);
                    break;
                case R.id.foot_view_layout:
                    lodding = view.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent:
                    ButterKnife.bind(this, view);
                    break;
            }

        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(int position);
    }


}
