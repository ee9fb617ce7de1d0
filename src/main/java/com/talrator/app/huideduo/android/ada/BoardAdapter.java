/*
 * Shows a list of board records followed by one extra row. The extra row is a loading footer, an
 * end footer, or an empty-state row. getItemViewType picks one of four type codes from the list
 * size, the state flag and isLoding. onCreateViewHolder inflates the matching layout. DataHolder
 * decides which child views to look up from the root id of that layout. onBindViewHolder then
 * fills the record rows, starts the footer animation, or toggles the end-footer view. setType
 * changes the two flags and redraws every row, so it is how callers move the footer between
 * states.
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
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;

import java.util.List;

public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.DataHolder> {
    /**
     * Type codes from getItemViewType that onCreateViewHolder switches on. A new code needs a case
     * in both methods.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    private Context context;
    private LayoutInflater inflater;
    private List<BondQuoTaRecordBean.RowsBean> listIemBeen;
    private Animation mAnimation;
    /**
     * When true and the list is empty, the single row becomes NODATA instead of a footer.
     */
    private boolean state;
    /**
     * Picks the footer type: true gives MORE and false gives NOMORE.
     */
    private boolean isLoding;
    /**
     * Set by getItemViewType to the type of the last position asked about.
     */
    private int mark;

    public BoardAdapter(Context context, List<BondQuoTaRecordBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        this.state = state;
        // One animation instance is loaded once and started on every MORE holder that gets bound.
        // The linear interpolator keeps its rate constant.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_board, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // Switches on the type of the holder being bound.
        switch (holder.getItemViewType()) {
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // Footer rows sit at positions at or past the list size. With fewer than 5 records
                // the goods_recover_sorry view is hidden, otherwise it is shown. Example: 3
                // records put the footer at position 3, and the view is GONE.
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
                //得到position 对应的数据对象
                BondQuoTaRecordBean.RowsBean curItem1 = listIemBeen.get(position);
                // getItemViewType returns DATA only for positions below the list size, so
                // get(position) stays in range here.
                holder.item_board_info.setText(curItem1.getAmount());
                holder.item_board_time.setText(curItem1.getReTime());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row is added past the records for the footer or the NODATA row. Example: 10 records
        // give 11 rows, with positions 0 to 9 holding data and position 10 the footer.
        return listIemBeen.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list has only position 0, so with state true that single row is NODATA.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        }
        // With isLoding true the footer is MORE, otherwise NOMORE.
        if (position >= listIemBeen.size()) {
            int type = isLoding ? MORE : NOMORE;
            mark = type;
            return type;
        }
        mark = DATA;
        return DATA;
    }

    //设置尾部状态
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // Makes RecyclerView ask getItemViewType again, so the new flags decide the footer type on
        // the next layout pass.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * One holder class serves all four row types. Only the fields that match the inflated layout
     * are set; the rest stay null.
     */
    static class DataHolder extends ViewHolder {
        ImageView lodding;
        LinearLayout goods_recover_sorry;

        @BindView(R.id.item_board_time)
        TextView item_board_time;
        @BindView(R.id.item_board_info)
        TextView item_board_info;

        public DataHolder(View itemView) {
            super(itemView);
            // the root id of the inflated layout tells which views it holds
            switch (itemView.getId()) {
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent:
                    // Fills item_board_time and item_board_info through
                    // BoardAdapter$DataHolder_ViewBinding.
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
            }
        }
    }
}
