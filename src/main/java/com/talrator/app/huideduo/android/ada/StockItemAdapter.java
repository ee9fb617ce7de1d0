/*
 * Shows stock records in a RecyclerView, followed by one extra trailing row. That row is a loading
 * spinner, an end-of-list footer, or, when state is true and the list is empty, a no-data view.
 * getItemViewType chooses the type from the list size, the position, isLoding and state.
 * onCreateViewHolder inflates the matching layout, and DataHolder reads the inflated root's id to
 * decide which views to look up. The owner changes the list it passed in and calls setType to
 * switch footers and redraw.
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
import com.talrator.app.huideduo.android.bean.StockListBean;

import java.util.List;

public class StockItemAdapter extends RecyclerView.Adapter<StockItemAdapter.DataHolder> {

    public static final int MORE = 100;// 显示为数据加载
    public static final int NOMORE = 200;// 显示没有更多
    public static final int DATA = 300;// 只是显示数据
    /**
     * With an empty list and state true, the single row (count 0 + 1) gets this type.
     */
    private static final int NODATA = 400;
    private boolean isLoding;
    /**
     * Set inside getItemViewType; binding reads the holder's own view type instead.
     */
    private int mark;// 用于记录当前是处于那种状态
    private Animation mAnimation;
    private Context context;
    private List<StockListBean.RowsBean> listIemBeen;
    private LayoutInflater inflater;
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(int position);
    }

    /**
     * Turns on the no-data view; when false, an empty list shows only the footer row.
     */
    private boolean state;

    public StockItemAdapter(Context context, List<StockListBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // Loaded once and shared, then started on every loading row that gets bound.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        LinearInterpolator lir = new LinearInterpolator();
        mAnimation.setInterpolator(lir);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the type returned by getItemViewType; DataHolder then picks its lookups from the
        // root id of the layout inflated here.
        switch (i) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, viewGroup, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, viewGroup, false));
            case DATA: {
                return new DataHolder(inflater.inflate(R.layout.item_stockitem, viewGroup, false));
            }
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        // The switch uses the holder's own view type, which matches the layout it was created with.
        switch (dataHolder.getItemViewType()) {
            case MORE:
                // lodding is set only when the root id is foot_view_layout, so this row's layout
                // needs that root id or this call throws NullPointerException.
                dataHolder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // The sorry view is looked up again on each bind and is hidden when fewer than 5
                // records are shown; 3 records hide it, and 8 show it.
                if (position >= listIemBeen.size()) {
                    if (dataHolder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        if (listIemBeen.size() < 5) {
                            dataHolder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            dataHolder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                break;
            case DATA: {

                // Rows alternate colours: even positions such as 0 get home_bg, and odd positions
                // get white.
                if (position % 2 == 0) {
                    dataHolder.llContent.setBackgroundColor(context.getResources().getColor(com.talrator.app.huideduo.android.R.color.home_bg));
                } else {
                    dataHolder.llContent.setBackgroundColor(context.getResources().getColor(com.talrator.app.huideduo.android.R.color.white));
                }
                StockListBean.RowsBean recoveListBeen = listIemBeen.get(position);
                dataHolder.item_id.setText(recoveListBeen.getOrder_id());
                dataHolder.item_time.setText(recoveListBeen.getInt_stock_time());
                // Weights are shown as the bean returns them with "kg" appended; a value of 12
                // shows as "12kg".
                dataHolder.item_rc.setText(recoveListBeen.getStock_weight() + "kg");
                dataHolder.item_cc.setText(recoveListBeen.getOut_weight() + "kg");
                dataHolder.item_sy.setText(recoveListBeen.getStock_surplus() + "kg");


            }
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first so that, with state true, the only row of an empty list is
        // NODATA rather than a footer.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        }
        // Positions at or past the list size form the trailing row; with 4 records, position 4 is
        // MORE while isLoding is true, and NOMORE otherwise.
        if (position >= listIemBeen.size()) {// 如果位置为集合的最后一个
            if (isLoding) {
                mark = MORE;
                return MORE;
            }
            mark = NOMORE;
            return NOMORE;
        }
        mark = DATA;
        return DATA;
    }

    @Override
    public int getItemCount() {
        // One more than the list size to hold the trailing row, so even an empty list has one row.
        return listIemBeen.size() + 1;
    }

    /**
     * isMore chooses the spinner footer over the end footer, and state turns on the no-data view;
     * notifyDataSetChanged rebinds all rows so the new types apply.
     */
    public void setType(boolean isMore, boolean state) {
        isLoding = isMore;
        this.state = state;
        notifyDataSetChanged();
    }

    static class DataHolder extends BoardAdapter.ViewHolder {

        @BindView(R.id.item_rc)
        TextView item_rc;
        @BindView(R.id.item_cc)
        TextView item_cc;
        @BindView(R.id.item_sy)
        TextView item_sy;
        @BindView(R.id.item_id)
        TextView item_id;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        /**
         * Set only when the root id is foot_view_layout; null for the other row types.
         */
        ImageView lodding;
        /**
         * Set only for a goods_bottom root; onBindViewHolder looks this view up again rather than
         * reading the field.
         */
        LinearLayout goods_recover_sorry;

        public DataHolder(View view) {
            super(view);
            // The inflated root's id chooses which fields get filled; any other root leaves every
            // field null, and only an llContent root receives the ButterKnife bindings.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
