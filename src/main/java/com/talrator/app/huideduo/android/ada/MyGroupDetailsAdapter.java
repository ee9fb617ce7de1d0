/*
 * Shows customer rows, each with avatar, nickname, count, discount, total fee and an optional tag
 * image, followed by one extra trailing row. getItemViewType gives each position a kind from the
 * list size and two flags: the NODATA placeholder when the list is empty and state is true,
 * otherwise DATA rows and then a MORE or NOMORE footer chosen by isLoding. onCreateViewHolder
 * inflates a layout per kind, DataHolder's constructor looks up only the views that layout's root
 * id calls for, and onBindViewHolder fills them. setType changes the flags, and tapping a data row
 * passes its bean to the change-data listener.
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
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

public class MyGroupDetailsAdapter extends RecyclerView.Adapter<MyGroupDetailsAdapter.DataHolder> {
    private Context context;
    public static final int MORE = 100;//正在加载
    public static final int NOMORE = 200;//没有更多
    public static final int DATA = 300;//数据
    private static final int NODATA = 400;
    private LayoutInflater inflater;
    /**
     * Kept by reference; positions below its size are data rows and index size is the extra row.
     */
    private List<MyCustomerListBean.RowsBean> listIemBeen;
    private boolean isLoding;
    private int mark;
    private Animation mAnimation;
    /**
     * Together with an empty list this turns the single extra row into the NODATA placeholder;
     * otherwise isLoding picks the footer kind.
     */
    private boolean state;
    private OnItemCancelClickListener mOnItemCancelClickListener;
    private OnItemCompleterClickListener mOnItemCompleteClickListener;
    private OnItemChangeDataClickListener mOnItemChangeDataClickListener;

    public MyGroupDetailsAdapter(Context context, List<MyCustomerListBean.RowsBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        this.state = state;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        // One animation, loaded here and shared by every MORE footer; LinearInterpolator keeps its
        // rate constant.
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnItemCancelClickListener(OnItemCancelClickListener onItemCpmClickListener) {
        mOnItemCancelClickListener = onItemCpmClickListener;
    }


    public void setOnItemCompleteClickListener(OnItemCompleterClickListener onItemCpmClickListener) {
        mOnItemCompleteClickListener = onItemCpmClickListener;
    }

    public void setOnItemChangeDataClickListener(OnItemChangeDataClickListener onItemCpmClickListener) {
        mOnItemChangeDataClickListener = onItemCpmClickListener;
    }

    /**
     * 判断是否在加载更多
     * 判断是否没有数据
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // getItemViewType reads both flags, so a full refresh is needed for the extra row to be
        // recreated as its new kind.
        notifyDataSetChanged();
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown types return null, but getItemViewType only yields these four.
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_groupdetails, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // Branches on the holder's own view type, so binding does not depend on which position's
        // type the layout manager asked for last.
        switch (holder.getItemViewType()) {
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // The sorry view is changed only at the extra position and only if this layout
                // contains it: it is hidden while the list holds fewer than 5 items, so 3 items
                // hide it and 5 show it.
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            case DATA:
                // getItemViewType returns DATA only for positions below the list size, so this get
                // stays in range.
                final MyCustomerListBean.RowsBean list = listIemBeen.get(position);
                holder.tvCustomerNickName.setText(list.name);
                holder.tvNum.setText(MessageFormat.format("{0}笔", list.count));
                // When StringUtil.isEmpty reports no discount, tvDicount is not set; 暂无折扣 is shown
                // as is and any other value gets 折 appended, e.g. 8.5 becomes 8.5折.
                if (!StringUtil.isEmpty(list.discount)) {
                    if (list.discount.equals("暂无折扣")) {
                        holder.tvDicount.setText(list.discount);
                    } else {
                        holder.tvDicount.setText(MessageFormat.format("{0}折", list.discount));
                    }
                }
                holder.tvFee.setText(MessageFormat.format("￥{0}", list.total_fee));
                GlideLoadUtil.loadCirclePhoto(holder.rdiCustomersHeader, list.headimgurl);
                // The tag image is set only when exclusive_state is 1 and cleared otherwise, so a
                // recycled row does not keep a tag from an earlier item.
                if (list.exclusive_state == 1) {
                    holder.ivMycustomer_tag.setImageResource(R.mipmap.icon_mycustomer_tag);
                } else {
                    holder.ivMycustomer_tag.setImageDrawable(null);
                }
                // The lambda captures this row's bean, so a tap reports the item bound here; the
                // listener is called without a null check, so it must be set before rows can be
                // tapped.
                holder.itemView.setOnClickListener(view -> {
                    mOnItemChangeDataClickListener.setOnItemChangeDataClickListener(list);
                });
                break;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Empty list with state true: getItemCount is 1 and position 0 is NODATA; with state false
        // the same position falls through to a footer.
        if (listIemBeen.size() == 0 && state) {
            //说明没有数据
            mark = NODATA;
            return NODATA;
        } else {
            // With 3 items, positions 0 to 2 are DATA and position 3 is the footer.
            if (position >= listIemBeen.size()) {
                //说明是脚布局
                if (isLoding) {
                    //正在加载
                    mark = MORE;
                    return MORE;
                } else {
                    //正在加载完毕
                    mark = NOMORE;
                    return NOMORE;
                }
            } else {
                mark = DATA;
                return DATA;
            }
        }
    }

    @Override
    public int getItemCount() {
        return listIemBeen.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DataHolder extends ViewHolder {
        ImageView lodding;
        @BindView(R.id.rdiCustomersHeader)
        CircleImageView rdiCustomersHeader;
        @BindView(R.id.tvCustomerNickName)
        TextView tvCustomerNickName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvDicount)
        TextView tvDicount;
        @BindView(R.id.tvFee)
        TextView tvFee;


        @BindView(R.id.ivMycustomer_tag)
        ImageView ivMycustomer_tag;
        LinearLayout goods_recover_sorry;

        public DataHolder(View v) {
            super(v);
            // The inflated root's id picks what to fill: llContent binds the annotated row views,
            // foot_view_layout finds the loading image, goods_bottom finds the sorry layout, and
            // any other root leaves every field null.
            switch (v.getId()) {
                case R.id.llContent:
                    ButterKnife.bind(DataHolder.this, v);
                    break;
                case R.id.foot_view_layout:
                    lodding = v.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = v.findViewById(R.id.goods_recover_sorry);
                    break;
            }
        }

    }


    public interface OnItemCancelClickListener {
        //回调接口
        void setOnItemCancelClickListener(DeclareLogBean.RowsBean value);
    }


    public interface OnItemCompleterClickListener {
        //回调接口
        void setOnItemCompleteClickListener(DeclareLogBean.RowsBean value);
    }


    /**
     * Receives the bean of the data row that was tapped.
     */
    public interface OnItemChangeDataClickListener {
        //回调接口
        void setOnItemChangeDataClickListener(MyCustomerListBean.RowsBean value);
    }
}
