/*
 * Shows inspection records through BaseRecyclerAdapter hooks. getListLayoutId names
 * item_order_check_list, and createViewHolder wraps each row in a ButterKnife-bound ViewHolder.
 * showData fills the holder from OrderCheckListBean and shows a pass or fail result. It also wires
 * a button that hands the record's receipt URL to a BigPicListerner. That listener must be set
 * through setListerner before any button is tapped.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderCheckListBean;
import com.talrator.app.huideduo.android.presenter.BigPicListerner;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class OrderCheckAda extends BaseRecyclerAdapter<OrderCheckListBean> {

    /**
     * Receives the receipt URL when a row's picture button is tapped. It stays null until
     * setListerner is called.
     */
    private BigPicListerner listerner;

    public BigPicListerner getListerner() {
        return listerner;
    }

    public void setListerner(BigPicListerner listerner) {
        this.listerner = listerner;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<OrderCheckListBean> list) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvName.setText(list.get(position).getCategory());
            ((ViewHolder) holder).tvTime.setText(list.get(position).getCreate_time());
            ((ViewHolder) holder).tvCheckName.setText(list.get(position).getDic_desc());
            ((ViewHolder) holder).tvNumber.setText(list.get(position).getBatch_number());
            ((ViewHolder) holder).tvType.setText(list.get(position).getSubject());
            // An sc_state of exactly "0" shows 合格, and any other value shows 不合格. A null sc_state
            // throws NullPointerException here.
            if (list.get(position).getSc_state().equals("0")){
                ((ViewHolder) holder).tvResult.setText("合格");
            }else {
                ((ViewHolder) holder).tvResult.setText("不合格");
            }

            ((ViewHolder) holder).tvBigPic.setOnClickListener(v -> {
                // When ClickUtil.isFastClick reports a rapid repeat tap, the tap is dropped.
                if (ClickUtil.isFastClick()){
                    return;
                }
                // The lambda captures the list and position from the last bind. Rebinding a
                // recycled row replaces the listener, so taps always report the row currently
                // shown. A tap before setListerner throws NullPointerException.
                listerner.clickBigPic(list.get(position).getReceiptsUrl());
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_check_name)
        TextView tvCheckName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_big_pic)
        TextView tvBigPic;

        /**
         * Binding in the constructor makes every field ready before showData first reads it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getListLayoutId() {
        return R.layout.item_order_check_list;
    }
}
