/*
 * Shows error trade records from ErrorBean.ArrayBean in a RecyclerView with one extra row after
 * them. getItemCount adds that row, and getItemViewType makes it a loading footer when isLoding is
 * set, a no-data view when the list is empty and state is set, or an end footer otherwise.
 * onCreateViewHolder inflates a layout per type, DataHolder checks the inflated root id to decide
 * which fields to fill, and setType changes the two flags and rebinds every row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.ErrorBean;

import java.util.List;

public class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.DataHolder> {
    /**
     * Row type tags returned by getItemViewType and switched on when creating and binding holders;
     * only their distinctness matters here.
     */
    public static final int DATA = 300;
    /**
     * Picks the trailing row type: true gives MORE, false gives NOMORE.
     */
    private boolean isLoding;
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    private static final int NODATA = 400;
    /**
     * Holds the type most recently returned by getItemViewType. onBindViewHolder switches on the
     * holder's own type rather than on this field.
     */
    private int mark;
    private LayoutInflater inflater;
    private List<ErrorBean.ArrayBean> listIemBeen;
    /**
     * Loaded once in the constructor and shared by every loading footer.
     */
    private Animation mAnimation;
    /**
     * When true and the list is empty, the single row becomes NODATA.
     */
    private boolean state;
    private Context context;

    public ErrorAdapter(Context context, List<ErrorBean.ArrayBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(context);
        this.state = state;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_error, viewGroup, false));
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, viewGroup, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, viewGroup, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, int position) {
        // Switching on the holder's own type ties the binding to the layout this holder was
        // inflated with; a NODATA row has no case and is left as inflated.
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding is set in DataHolder only when the footer's root id is foot_view_layout.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                if (position < listIemBeen.size()) {
                    break;
                } else {
                    // The view is looked up afresh in the row instead of using the
                    // goods_recover_sorry field. Fewer than 5 records hide it and 5 or more show
                    // it; for example 3 records hide it.
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning here keeps control from falling through into the DATA case, which
                    // would read listIemBeen at a position past its end.
                    return;
                }
            case DATA:
                ErrorBean.ArrayBean arrayBean = listIemBeen.get(position);
                // deal_type "0", "1" and "2" each pick the icon and how the remark is shown, and
                // "0" also shows the recovery price and arrears; another value changes none of
                // these views, so they keep what a previous bind of this holder set.
                String deal_type = arrayBean.getDeal_type();
                if (deal_type.equals("0")) {
                    holder.error_item_img.setBackground(context.getResources().getDrawable(R.mipmap.pur_error_huis));
                    holder.huis_layout.setVisibility(View.VISIBLE);
                    holder.huis_textview.setText("回收价：¥" + arrayBean.getRecovery_price());
                    holder.qk_textview.setText("欠款：¥" + arrayBean.getArrears());
                    holder.remark_textview.setText(arrayBean.getRemark());
                    // A remark over 23 characters is hidden behind error_more, which the tap
                    // listener below reveals; for example a 30-character remark starts hidden, a
                    // 10-character one shows at once.
                    if (arrayBean.getRemark().length() > 23) {
                        holder.remark_textview.setVisibility(View.GONE);
                        holder.error_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.remark_textview.setVisibility(View.VISIBLE);
                        holder.error_more.setVisibility(View.GONE);
                    }
                } else if (deal_type.equals("1")) {
                    holder.error_item_img.setBackground(context.getResources().getDrawable(R.mipmap.pur_error_qit));
                    holder.huis_layout.setVisibility(View.GONE);
                    holder.remark_textview.setText(arrayBean.getRemark());
                    if (arrayBean.getRemark().length() > 23) {
                        holder.remark_textview.setVisibility(View.GONE);
                        holder.error_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.remark_textview.setVisibility(View.VISIBLE);
                        holder.error_more.setVisibility(View.GONE);
                    }
                } else if (deal_type.equals("2")) {
                    holder.error_item_img.setBackground(context.getResources().getDrawable(R.mipmap.pur_error_wcl));
                    holder.huis_layout.setVisibility(View.GONE);
                    // Type "2" shows a fixed remark instead of the record's own and does not offer
                    // error_more.
                    holder.remark_textview.setText("对方还未做处理");
                    holder.remark_textview.setVisibility(View.VISIBLE);
                    holder.error_more.setVisibility(View.GONE);
                }
                holder.error_item_time.setText(arrayBean.getEntry_time());
                holder.error_item_id.setText(arrayBean.getTransaction_card_serial_number());
                holder.error_item_name.setText(arrayBean.getCategory());
                holder.error_item_money.setText("¥" + arrayBean.getTotalFee());
                // Reads as price per kg times weight; for example a price of 2.5 and a weight of
                // 10 give "2.5元/kgX10kg".
                holder.error_item_info.setText(arrayBean.getPrice_deal() + "元/" + "kgX" + arrayBean.getWeight() + "kg");
                holder.error_item_day.setText("已购" + arrayBean.getDays() + "天");

                holder.error_item_all.setText("商品总价:¥" + arrayBean.getGoodMonery());
                holder.error_item_sxf.setText("手续费:¥" + arrayBean.getTran_fee());
                holder.error_item_znj.setText("滞纳金:¥" + arrayBean.getLate_fee());

                // Each bind sets a fresh listener, so a recycled holder does not keep the previous
                // record's handler; the tap just swaps the remark in for the more view.
                holder.error_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.remark_textview.setVisibility(View.VISIBLE);
                        holder.error_more.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first, so with state set an empty list yields NODATA at position 0
        // instead of a footer; mark records each result.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return NODATA;
        } else if (position < listIemBeen.size()) {
            mark = DATA;
            return DATA;
        } else {
            // Positions at or past the list size are the footer; for example with 3 records and
            // isLoding false, positions 0 to 2 are DATA and position 3 is NOMORE.
            int t = (isLoding) ? MORE : NOMORE;
            mark = t;
            return t;
        }
    }

    @Override
    public int getItemCount() {
        return listIemBeen.size() + 1;
    }

    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // A full refresh is needed because the trailing row's type, and with an empty list the
        // only row's type, can change with either flag.
        notifyDataSetChanged();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * One holder class serves all four layouts; the constructor fills only the fields the inflated
     * layout has, and the rest stay null.
     */
    static class DataHolder extends BoardAdapter.ViewHolder {
        ImageView lodding;
        LinearLayout goods_recover_sorry;
        @BindView(R.id.error_item_img)
        ImageView error_item_img;
        @BindView(R.id.error_item_time)
        TextView error_item_time;
        @BindView(R.id.huis_layout)
        LinearLayout huis_layout;
        @BindView(R.id.huis_textview)
        TextView huis_textview;
        @BindView(R.id.qk_textview)
        TextView qk_textview;
        @BindView(R.id.error_item_id)
        TextView error_item_id;

        @BindView(R.id.remark_textview)
        TextView remark_textview;

        @BindView(R.id.error_item_name)
        TextView error_item_name;
        @BindView(R.id.error_item_info)
        TextView error_item_info;
        @BindView(R.id.error_item_money)
        TextView error_item_money;
        @BindView(R.id.error_item_day)
        TextView error_item_day;
        @BindView(R.id.error_item_all)
        TextView error_item_all;
        @BindView(R.id.error_item_sxf)
        TextView error_item_sxf;
        @BindView(R.id.error_item_znj)
        TextView error_item_znj;
        @BindView(R.id.error_more)
        RelativeLayout error_more;

        public DataHolder(View itemView) {
            super(itemView);
            // The root view id identifies the layout: ButterKnife binding runs only for the
            // llContent row because it requires all fifteen data views, and any other root id
            // leaves those fields null.
            int id = itemView.getId();
            switch (id) {
                case R.id.foot_view_layout:
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.llContent:
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
            }
        }

    }
}
