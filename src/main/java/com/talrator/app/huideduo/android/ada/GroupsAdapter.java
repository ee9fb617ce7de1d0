/*
 * Drives a RecyclerView of customer groups that always ends in one extra row: a loading footer, an
 * end-of-list footer, or, when the list is empty and state is true, an empty-data view.
 * getItemViewType picks one of four type codes from the list size, the position and the isLoding
 * and state flags. onCreateViewHolder inflates the layout for that code, and DataHolder binds only
 * the views that the layout's root id calls for. onBindViewHolder then fills the row. setType
 * changes the flags and redraws the whole list, and clicking a data row hands its bean to the
 * completion listener.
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
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;

import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * One Animation instance is loaded once in the constructor and started on every loading-footer
     * holder that gets bound.
     */
    private Animation mAnimation;

    /**
     * View type codes; the same values also serve as the mark that getItemViewType records for
     * the position most recently asked about.
     */
    public static final int DATA = 300;
    private static final int NODATA = 400;
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    /**
     * Written by each getItemViewType call; the bind step reads the holder's own type instead.
     */
    private int mark;

    private List<MyCustomerListBean.RowsBean> listIemBeen;
    /**
     * When true, the footer row is the loading view (MORE); when false, it is the end-of-list view
     * (NOMORE).
     */
    private boolean isLoding;
    /**
     * When true and the list is empty, the only row is the NODATA view. When false and the list is
     * empty, that row falls through to the footer types.
     */
    private boolean state;
    private OnItemCancelClickListener mOnItemCancelClickListener;
    private OnItemCompleterClickListener mOnItemCompleteClickListener;
    private OnItemChangeDataClickListener mOnItemChangeDataClickListener;

    public GroupsAdapter(Context context, List<MyCustomerListBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        // The linear interpolator keeps the loading animation at a constant rate from start to
        // end.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnItemCancelClickListener(OnItemCancelClickListener mOnItemCancelClickListener) {
        this.mOnItemCancelClickListener = mOnItemCancelClickListener;
    }

    public void setOnItemCompleteClickListener(OnItemCompleterClickListener mOnItemCompleteClickListener) {
        this.mOnItemCompleteClickListener = mOnItemCompleteClickListener;
    }

    public void setOnItemChangeDataClickListener(OnItemChangeDataClickListener mOnItemChangeDataClickListener) {
        this.mOnItemChangeDataClickListener = mOnItemChangeDataClickListener;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.group_item, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {
        // Dispatches on holder.getItemViewType(), the type the holder was created for, not on
        // mark, the type from the latest getItemViewType call.
        switch (holder.getItemViewType()) {
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // A footer always sits at position listIemBeen.size(), so this test holds for it.
                // The view lookups then run only if the inflated layout contains
                // goods_recover_sorry.
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // Fewer than five items hides that view, and five or more shows it. For
                        // example, 3 groups gives GONE and 7 gives VISIBLE.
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
                // DATA positions are always below listIemBeen.size(), so this get stays in range.
                final MyCustomerListBean.RowsBean bean = listIemBeen.get(position);
                holder.g_name.setText(bean.name);
                holder.g_num.setText("(" + bean.count + "人)");
                // A discount of exactly "10.0" shows the no-discount label, and any other
                // non-empty value gets 折 appended, so "8.5" shows "8.5折". An empty discount clears
                // the text, so a recycled row keeps no old value.
                if (!StringUtil.isEmpty(bean.discount)) {
                    if (bean.discount.equals("10.0")) {
                        holder.g_zk.setText("暂无折扣");
                    } else {
                        holder.g_zk.setText(bean.discount + "折");
                    }

                } else {
                    holder.g_zk.setText("");
                }
                // The lambda captures the bean bound at this moment, so a click reports the group
                // that the row showed when it was last bound.
                holder.itemView.setOnClickListener(v -> {
                    mOnItemCompleteClickListener.setOnItemCompleteClickListener(bean);
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-data case is checked first so it wins over the footer case. With zero items
        // and state true, getItemCount is 1 and position 0 is NODATA.
        if (listIemBeen.size() == 0 && state) {
            return mark = NODATA;
        }
        // With 3 items, positions 0 to 2 are DATA and position 3 is MORE while isLoding is true,
        // otherwise NOMORE.
        if (position >= listIemBeen.size()) {
            return mark = isLoding ? MORE : NOMORE;
        }
        return mark = DATA;
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the trailing footer or empty-data row, so the count is never zero.
        return listIemBeen.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DataHolder extends ViewHolder {

        @BindView(R.id.g_name)
        TextView g_name;

        @BindView(R.id.g_num)
        TextView g_num;

        @BindView(R.id.g_zk)
        TextView g_zk;
        ImageView lodding;
        LinearLayout goods_recover_sorry;

        /**
         * Which fields get filled depends on the root id of the inflated layout. llContent runs
         * the ButterKnife binding for the three text views, goods_bottom sets goods_recover_sorry,
         * and foot_view_layout sets lodding. Any other root leaves all of them null.
         */
        public DataHolder(View itemView) {
            super(itemView);

            int id = itemView.getId();
            if (id == R.id.llContent) {
                ButterKnife.bind(this, itemView);

            } else if (id == R.id.goods_bottom) {
                goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
            } else if (id == R.id.foot_view_layout) {
                lodding = itemView.findViewById(R.id.footer_loading);
            }
        }
    }

    /**
     * notifyDataSetChanged is needed because getItemViewType reads these flags, and the footer row
     * must be re-typed and rebound to match them.
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * The three listener interfaces take beans of different types: the cancel and change-data
     * callbacks take DeclareLogBean rows, and the completion callback takes MyCustomerListBean
     * rows.
     */
    public interface OnItemCancelClickListener {
        void setOnItemCancelClickListener(DeclareLogBean.RowsBean itemIdBean);
    }

    public interface OnItemCompleterClickListener {
        void setOnItemCompleteClickListener(MyCustomerListBean.RowsBean itemIdBean);
    }

    public interface OnItemChangeDataClickListener {
        void setOnItemChangeDataClickListener(DeclareLogBean.RowsBean itemIdBean);
    }
}
