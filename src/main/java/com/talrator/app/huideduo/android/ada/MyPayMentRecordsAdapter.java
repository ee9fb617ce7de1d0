/*
 * Shows payment records as rows with alternating background, formatted time, fee type label and
 * amount, followed by one extra trailing row. getItemViewType gives each position a kind: the
 * NODATA placeholder when the list is empty and state is true, otherwise DATA rows and then a MORE
 * or NOMORE footer chosen by isLoding. onCreateViewHolder inflates a layout per kind, DataHolder's
 * constructor looks up only the views its root id calls for, and onBindViewHolder fills them;
 * setType changes the flags and refreshes all rows.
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
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.text.MessageFormat;
import java.util.List;

public class MyPayMentRecordsAdapter extends RecyclerView.Adapter<MyPayMentRecordsAdapter.DataHolder> {
    private Context context;
    public static final int MORE = 100;//正在加载
    public static final int NOMORE = 200;//没有更多
    public static final int DATA = 300;//数据
    private static final int NODATA = 400;
    private LayoutInflater inflater;
    /**
     * Kept by reference; getItemCount reports one more than its size, and that last index is the
     * extra row.
     */
    private List<PaymentRecordsBean.RowsBean> listIemBeen;
    private boolean isLoding;
    private int mark;
    private Animation mAnimation;
    private boolean state;
    private MyPayMentRecordsAdapter.OnRecyclerViewItemClickListener mOnItemClickListener;

    public MyPayMentRecordsAdapter(Context context, List<PaymentRecordsBean.RowsBean> listIemBeen, boolean isGroupOrder) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        // The third constructor argument seeds state, which decides whether an empty list shows
        // the NODATA placeholder.
        this.state = isGroupOrder;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        // Loaded once and started on every MORE footer; LinearInterpolator keeps its rate
        // constant.
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnItemClickListener(MyPayMentRecordsAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mOnItemClickListener = onRecyclerViewItemClickListener;
    }
    /**
     * 判断是否在加载更多
     * 判断是否没有数据
     */
    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // Both flags are read by getItemViewType, so every row is rebound and the extra row can
        // change kind.
        notifyDataSetChanged();
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MyPayMentRecordsAdapter.MORE:
                return new MyPayMentRecordsAdapter.DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case MyPayMentRecordsAdapter.NOMORE:
                return new MyPayMentRecordsAdapter.DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case MyPayMentRecordsAdapter.DATA:
                return new MyPayMentRecordsAdapter.DataHolder(inflater.inflate(R.layout.item_payment_records, parent, false));
            case MyPayMentRecordsAdapter.NODATA:
                return new MyPayMentRecordsAdapter.DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
            default:
                // Never reached by the adapter's own types, which are only these four.
                return null;
        }

    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // Switches on the view type the holder was created for.
        switch (holder.getItemViewType()) {
            case MyPayMentRecordsAdapter.MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case MyPayMentRecordsAdapter.NOMORE:
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        // At the extra position, and only if the layout has the sorry view, it is
                        // hidden below 5 items: 4 records hide it, 5 show it.
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            case MyPayMentRecordsAdapter.DATA:
                final PaymentRecordsBean.RowsBean list = listIemBeen.get(position);
                // Stripes by position: even rows (0, 2, ...) get home_bg and odd rows white; both
                // branches set a background, so a recycled row never keeps the other stripe.
                if (position % 2 == 0) {
                    holder.llBg.setBackground(ResourcesUtils.getDrawable(R.color.home_bg));
                } else {
                    holder.llBg.setBackground(ResourcesUtils.getDrawable(R.color.white));

                }
                holder.tvTime.setText(TimeUtil.getTime(list.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
                // Maps feeType codes 0 to 5 to labels; any other string matches no case and tvType
                // is not set, and a null feeType makes the string switch throw
                // NullPointerException.
                switch (list.feeType) {
                    case "0":
                        holder.tvType.setText("其他");
                        break;
                    case "1":
                        holder.tvType.setText("卫生费");

                        break;
                    case "2":
                        holder.tvType.setText("交易费");
                        break;
                    case "3":
                        holder.tvType.setText("停车费");
                        break;
                    case "4":
                        holder.tvType.setText("水费");
                        break;
                    case "5":
                        holder.tvType.setText("电费");
                        break;
                }
                holder.tvMoney.setText(MessageFormat.format("￥{0}", list.feeNum1));
                holder.itemView.setOnClickListener(view -> {
                });
                break;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Empty list with state true makes the only row NODATA; otherwise positions below the size
        // are DATA and the extra one is a footer.
        if (listIemBeen.size() == 0 && state) {
            //说明没有数据
            mark = MyPayMentRecordsAdapter.NODATA;
            return MyPayMentRecordsAdapter.NODATA;
        } else {
            // For 4 records, positions 0 to 3 are DATA and position 4 is MORE while isLoding is
            // true, else NOMORE.
            if (position >= listIemBeen.size()) {
                //说明是脚布局
                if (isLoding) {
                    //正在加载
                    mark = MyPayMentRecordsAdapter.MORE;
                    return MyPayMentRecordsAdapter.MORE;
                } else {
                    //正在加载完毕
                    mark = MyPayMentRecordsAdapter.NOMORE;
                    return MyPayMentRecordsAdapter.NOMORE;
                }
            } else {
                mark = MyPayMentRecordsAdapter.DATA;
                return MyPayMentRecordsAdapter.DATA;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is always counted, so an empty list still shows a footer or the
        // placeholder.
        return listIemBeen.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Serves all four kinds; fields a kind does not use stay null.
     */
    static class DataHolder extends MyPayMentRecordsAdapter.ViewHolder {
        ImageView lodding;
        LinearLayout goods_recover_sorry;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.llContent)
        LinearLayout llBg;

        public DataHolder(View v) {
            super(v);
            // Only a root with id llContent gets ButterKnife binding, which also makes llBg the
            // root itself; foot_view_layout and goods_bottom roots fill their single view.
            switch (v.getId()) {
                case R.id.llContent:
                    ButterKnife.bind(MyPayMentRecordsAdapter.DataHolder.this, v);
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


    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(String value);
    }
}
