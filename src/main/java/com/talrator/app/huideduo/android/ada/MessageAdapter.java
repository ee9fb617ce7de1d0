/*
 * Shows push messages in a list that always has one extra row after the messages. That row is a
 * footer, or a placeholder when the list is empty and state is true. getItemViewType picks one of
 * four row kinds from the list size, the position and the flags set by setType. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Tapping a message row opens
 * PushMessageDetailsActivity with the message id.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.content.Intent;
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
import com.talrator.app.huideduo.android.activity.PushMessageDetailsActivity;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PushMessageBean.RowsBean> listIemBeen;
    private Animation mAnimation;
    /**
     * View types: MORE is the loading footer, NOMORE the end footer, DATA a message row.
     */
    public final static int MORE = 100;
    public final static int NOMORE = 200;
    public final static int DATA = 300;
    /**
     * Holds the type last returned by getItemViewType, which is the only place that writes or
     * reads it.
     */
    private int mark;
    private boolean isLoding;
    private static final int NODATA = 400;
    /**
     * When true and the list is empty, the single row becomes the NODATA placeholder instead of a
     * footer.
     */
    private boolean state;

    public MessageAdapter(Context mContext, List<PushMessageBean.RowsBean> listIemBeen, boolean state) {
        this.context = mContext;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(mContext);
        this.state = state;
        // The linear interpolator keeps the loading animation at a constant rate.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
    }

    @Override
    public MessageAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_pushmessage, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(MessageAdapter.DataHolder holder, int position) {
        // Uses the view type this holder was created for
        switch (holder.getItemViewType()) {
            case MORE:
                // lodding is found only when the footer layout's root id is foot_view_layout, as
                // the DataHolder constructor checks.
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // Hides the end notice when fewer than 5 messages are shown. For example, 3
                // messages give 4 rows and the footer at position 3 stays hidden, while 5 or more
                // messages show it.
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
                final PushMessageBean.RowsBean bean = listIemBeen.get(position);
                GlideLoadUtil.loadNormalImage(holder.ivIcon, bean.pictureUrl);
                // A new listener is set on every bind, so a recycled row opens the message it now
                // shows.
                holder.itemView.setOnClickListener((v) -> {
                    context.startActivity(new Intent(context, PushMessageDetailsActivity.class).putExtra("messageid", bean.id));
                });
                holder.tvName.setText(bean.title);

                holder.tvPreview.setText("浏览" + bean.readNum);
                holder.tvTime.setText(bean.last_sale);

                // Only check_state 0 and 1 with send_state 1 set an icon; other cases show no
                // icon.
                holder.ivSendState.setImageDrawable(null);
                switch (bean.check_state) {
                    case 0:
                        holder.ivSendState.setImageResource(R.mipmap.icon_unpush);
                        break;
                    case 1:
                        if (bean.send_state == 1) {
                            holder.ivSendState.setImageResource(R.mipmap.icon_pushed);
                        }
                        break;

                }
                break;

        }


    }

    @Override
    public int getItemViewType(int position) {
        // Checked first: with an empty list and state true, position 0 is NODATA even though it is
        // also the position past the end.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
            return mark;
        } else if (position >= listIemBeen.size()) {
            if (isLoding) {
                mark = MORE;
            } else {
                mark = NOMORE;
            }
            return mark;
        } else {
            mark = DATA;
        }
        return mark;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer or placeholder, so an empty list still has one row.
        return listIemBeen.size() + 1;
    }

    /**
     * One holder class serves all four layouts, so only the fields found in its layout are filled.
     */
    static class DataHolder extends ViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPreview)
        TextView tvPreview;
        @BindView(R.id.ivSendState)
        ImageView ivSendState;

        LinearLayout goods_recover_sorry;

        ImageView lodding;


        public DataHolder(View itemView) {
            super(itemView);
            // Chooses what to bind from the inflated root's id: llContent gets the five @BindView
            // fields, foot_view_layout the loading image and goods_bottom the end notice. Any
            // other root gets none.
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

    public void setType(boolean isLoding, boolean state) {
        this.isLoding = isLoding;
        this.state = state;
        // Rebinds all rows because the flags can change the type of the last row.
        notifyDataSetChanged();
    }
}
