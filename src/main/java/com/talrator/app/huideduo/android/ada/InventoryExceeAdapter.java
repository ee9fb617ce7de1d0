/*
 * Feeds a RecyclerView with rows of InventoryExceeBean.RowsBean plus one trailing status row.
 * getItemViewType picks a type for each position from the list size and the isLoding and state
 * flags, and onCreateViewHolder inflates the matching layout. DataHolder chooses which of its
 * fields to fill from the root id of that layout, so onBindViewHolder only touches the fields its
 * type has set. setType changes the two flags and redraws every row, which switches the trailing
 * row between loading and no-more, or to the empty layout.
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
import com.talrator.app.huideduo.android.bean.InventoryExceeBean;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.util.List;

public class InventoryExceeAdapter extends RecyclerView.Adapter<InventoryExceeAdapter.DataHolder>  {

    private Context context;
    private LayoutInflater inflater;
    private boolean isLoding;
    private boolean state;
    private Animation mAnimation;
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they
     * must stay distinct because they are used as switch case labels.
     */
    public final static int MORE = 100;//更多
    public final static int NOMORE = 200;//显示没有更多的布局
    public final static int DATA = 300;//显示数据
    private static final int NODATA = 400;//显示没有数据
    /**
     * Holds the view type last returned by getItemViewType.
     */
    private int mark;
    private List<InventoryExceeBean.RowsBean> listIemBeen;

    public InventoryExceeAdapter(Context context , List<InventoryExceeBean.RowsBean> listIemBeen,boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // One Animation instance is loaded here and started on every loading footer; the linear
        // interpolator keeps its rate constant.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }
    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DataHolder dataHolder=null;
        View view=null;
        switch (i) {//return条目类型
            case MORE:
                view = inflater.inflate(R.layout.view_list_no_connect,viewGroup,false);
                return new DataHolder(view);
            case NOMORE:
                view = inflater.inflate(R.layout.reclye_foot,viewGroup,false);
                return new DataHolder(view);
            case NODATA:
                view = inflater.inflate(R.layout.nodata1,viewGroup,false);
                return new DataHolder(view);
            case DATA:
                view = inflater.inflate(R.layout.item_inventoryexcee,viewGroup,false);
                return new DataHolder(view);
        }
        // Reached only for a type code outside the four handled above, and then null is returned.
        return dataHolder;
    }

    @Override
    public void onBindViewHolder( DataHolder holder, int i) {

        // Uses the view type recorded on the holder for this position.
        switch (holder.getItemViewType()){
            case NODATA:
                break;
            case MORE:
                // lodding is set only when the inflated root has the id foot_view_layout, so this
                // relies on the MORE layout's root carrying that id.
                holder.lodding.startAnimation(mAnimation);
                break;
            case DATA:
                InventoryExceeBean.RowsBean bean = listIemBeen.get(i);
                holder.tvDay.setText(TimeUtil.getTime(bean.create_time,TimeUtil.DATE_FORMAT_DATE));
                holder.tvType.setText(bean.source_by);
                // Concatenating an empty string turns overflow_value into text before it is shown.
                holder.tvNum.setText(bean.overflow_value+"");
                holder.tvPrice.setText(bean.price);
                break;
            case NOMORE:
                // Example: with three rows the footer sits at position 3, the condition holds, and
                // the notice is hidden because 3 < 5; with five or more rows it is shown. The view
                // is looked up by id here rather than read from the goods_recover_sorry field.
                if (i >= listIemBeen.size()) {
                    // 数据少于5条时隐藏底部提示
                    if(holder.itemView.findViewById(R.id.goods_recover_sorry)!= null ){
                        if(listIemBeen.size()<5){
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        }else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the empty layout only when the list is empty and state is true; with an
        // empty list and state false it gets the loading or no-more footer instead.
        if(listIemBeen.size() == 0 && state){
            mark=NODATA;
            return NODATA;
        }else {
            if ((position) >= listIemBeen.size()) {
                // 最后一个视图显示状态
                mark = isLoding ? MORE : NOMORE;
                return isLoding ? MORE : NOMORE;
            } else {
                mark=DATA;
                // 数据视图
                return DATA;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra position holds the trailing footer or empty row, so an empty list still yields
        // one row.
        return listIemBeen.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A full refresh is needed because a flag change alters the view type of the trailing row and,
     * when the list is empty, of position 0.
     */
    public void setType(boolean isLoding,boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    static class DataHolder extends ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        ImageView lodding;
        LinearLayout goods_recover_sorry;
        public DataHolder( View itemView) {
            super(itemView);
            // A root id not listed here leaves every field null.
            switch (itemView.getId()) {
                // 加载更多视图布局
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                // 数据显示已到底部布局
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
                // 数据视图布局
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
            }
        }
    }
}
