/*
 * Shows rows with name, category, total and unit price in a RecyclerView, plus one extra item
 * after the rows. That item is a loading footer, an end-of-list footer or, when the list is empty
 * and state is set, an empty-data view. getItemViewType picks one of four type codes per position,
 * onCreateViewHolder inflates a layout for it, and onBindViewHolder fills the holder by the same
 * code. The caller owns the list and calls setType to switch the extra item, while delete and edit
 * taps go out through the two listener interfaces.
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
import com.talrator.app.huideduo.android.bean.DishPriceToadayBean;

import java.util.List;

public class DishPriceToadyAdapter extends RecyclerView.Adapter<DishPriceToadyAdapter.DataHolder> {

    /**
     * Type codes: DATA for a row, NODATA for the empty view, and MORE and NOMORE (declared below)
     * for the two footers.
     */
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private OnItemChangeDataClickListener mOnItemChangeDataClickListener;
    private OnItemCompleterClickListener mOnItemCompleteClickListener;
    private Animation mAnimation;
    private int mark;
    /**
     * Chooses the footer: true gives the loading layout (MORE), false the end-of-list layout
     * (NOMORE).
     */
    private boolean isLoding;
    /**
     * Only consulted when the list is empty: then true turns the single extra item into the
     * empty-data view instead of a footer.
     */
    private boolean state; //是否暂无数据
    /**
     * Kept by reference from the constructor, so the caller's later edits show up once the adapter
     * is notified.
     */
    private List<DishPriceToadayBean.RowsBean> listIemBeen;
    private LayoutInflater inflater;
    private Context context;

    public DishPriceToadyAdapter(Context context, List<DishPriceToadayBean.RowsBean> list, boolean state) {
        this.context = context;
        this.listIemBeen = list;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // One animation instance is loaded here and reused for every loading footer bound later.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }


    public static final int MORE = 100;
    public static final int NOMORE = 200;

    public void setOnItemCompleteClickListener(OnItemCompleterClickListener l) {
        this.mOnItemCompleteClickListener = l;
    }

    public void setOnItemChangeDataClickListener(OnItemChangeDataClickListener l) {
        this.mOnItemChangeDataClickListener = l;
    }

    /**
     * Besides returning the type, this stores it in mark. Binding switches on the holder's own
     * view type, so it does not rely on this having been called for the same position just before.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with an empty list and state true, getItemCount is 1 and position 0 gets
        // NODATA; with state false the same position becomes a footer. With 3 rows, positions 0 to
        // 2 are DATA and position 3 is MORE or NOMORE depending on isLoding.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return mark;
        } else {
            if (position >= listIemBeen.size()) {
                mark = isLoding ? MORE : NOMORE;
                return mark;
            }
        }
        mark = DATA;
        return mark;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the four codes returned by getItemViewType are handled; any other value yields
        // null.
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_dishpricetoday, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // This switches on holder.getItemViewType(), not on mark from the last
        // getItemViewType call.
        switch (holder.getItemViewType()) {
            case MORE:
                // Needs the holder's lodding field, which DataHolder fills only when the inflated
                // root's id is foot_view_layout.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // Hides the end-of-list message when fewer than 5 rows exist, e.g. 3 rows gives
                // GONE and 8 rows gives VISIBLE; the view is found by id each time rather than
                // through the holder field.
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
            case DATA:
                // position is inside the list here because DATA is returned only for positions
                // below the list size.
                DishPriceToadayBean.RowsBean bean = listIemBeen.get(position);
                holder.tvName.setText(bean.getGoodsName());
                holder.tvBigModel.setText(bean.getCategoryName());
                // busType "0" shows a weight in kg and "1" a piece count; any other value leaves
                // whatever text this recycled holder showed before. getBusType must not return
                // null, or equals throws.
                if (bean.getBusType().equals("0")) {
                    holder.TotalWeight.setText("总重：" + bean.getQuantum1() + "kg");
                } else if (bean.getBusType().equals("1")) {
                    holder.TotalWeight.setText("总件：" + bean.getQuantum1() + "件");
                }

                holder.tvUnits.setText("单价：" + bean.getGoodsPrice());
                // Listeners are set anew on each bind so they capture this row's bean; the delete
                // callback gets the id as a string, and neither does anything while no listener is
                // registered.
                holder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemCompleteClickListener != null)
                            mOnItemCompleteClickListener.setOnItemCompleteClickListener(bean.getId() + "");
                    }
                });

                holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemChangeDataClickListener != null)
                            mOnItemChangeDataClickListener.setOnItemChangeDataClickListener(bean);
                    }
                });

                break;
            case NODATA:
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the row count, to make room for the footer or the empty view.
        return listIemBeen.size() + 1;
    }

    /**
     * Updates both flags and redraws the whole list; this is how a caller switches the last item
     * between the loading, end-of-list and empty views.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * One holder class serves all four layouts; only the fields that match the inflated layout are
     * set, and the rest stay null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvBigModel)
        TextView tvBigModel;
        @BindView(R.id.TotalWeight)
        TextView TotalWeight;
        @BindView(R.id.tvUnits)
        TextView tvUnits;
        @BindView(R.id.ivDel)
        ImageView ivDel;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        ImageView lodding;
        LinearLayout goods_recover_sorry;

        public DataHolder(View itemView) {
            super(itemView);
            // Detects which layout was inflated from its root view id: llContent gets the
            // ButterKnife bindings, the two footer ids get their single view, and any other root
            // binds nothing.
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


    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(String id);
    }

    /**
     * Receives the row id as text when the delete icon is tapped.
     */
    public interface OnItemCompleterClickListener {
        void setOnItemCompleteClickListener(String id);
    }

    /**
     * Receives the whole row bean when the edit icon is tapped.
     */
    public interface OnItemChangeDataClickListener {
        void setOnItemChangeDataClickListener(DishPriceToadayBean.RowsBean rowsBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
