/*
 * Lists customer consumption records in a RecyclerView, one RowsBean per row. getListLayoutId
 * names the row layout and createViewHolder wraps a row view in ViewHolder. showData then fills
 * that holder from the bean at its position, formatting money, discount, date and time for
 * display.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CustomerSaleBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 到店消费记录或商城消费记录
 */

public class CustomerSaleNoteAda extends BaseRecyclerAdapter<CustomerSaleBean.RowsBean> {

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<CustomerSaleBean.RowsBean> data) {
        // Holders of any other class are skipped, so showData writes nothing to them.
        if (holder instanceof ViewHolder) {
            // Only type 1 gets the first label; every other value, including codes outside the
            // expected pair, falls through to the second label.
            if(data.get(position).getType()==1){
                ((ViewHolder) holder).tvType.setText("到店");
            }else{
                ((ViewHolder) holder).tvType.setText("商城");
            }
            ((ViewHolder) holder).tvPrice.setText("￥"+ (StringUtils.df(data.get(position).getTotal_fee())));
            ((ViewHolder) holder).tvRealPrice.setText("￥"+ (StringUtils.df(data.get(position).getAmount_payable())));
            ((ViewHolder) holder).tvZk.setText(data.get(position).getZk()+"折");
            ((ViewHolder) holder).tvDate.setText(TimeUtil.getTime(data.get(position).getCreate_time(), new SimpleDateFormat("yyyy/MM/dd")));
            ((ViewHolder) holder).tvTime.setText(TimeUtil
                    .getTime(data.get(position).getCreate_time(), TimeUtil.HOUER));

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View holder) {
        return new ViewHolder(holder);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_customer_sale_note;
    }

    /**
     * Row holder whose annotated fields ButterKnife fills from the ids in item_customer_sale_note.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_zk)
        TextView tvZk;
        @BindView(R.id.tv_real_price)
        TextView tvRealPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding inside the constructor sets every field before showData can use it; a
            // missing id fails here, at construction.
            ButterKnife.bind(this, itemView);
        }
    }
}
