/*
 * Renders the customer list by filling BaseRecyclerAdapter's hooks: getListLayoutId names the row
 * layout, createViewHolder wraps an inflated row in ViewHolder, and showData fills that holder for
 * one position. Each row shows the name, creation date, phone, discount and total fee on
 * alternating backgrounds. A tap on the edit icon passes that row's bean to the
 * EditCustomerInfoInterface given to the constructor.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CustomerListBean;
import com.talrator.app.huideduo.android.contract.CustomerContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class CustomerAda extends BaseRecyclerAdapter<CustomerListBean.RowsBean> {

    private CustomerContract.EditCustomerInfoInterface infoInterface;

    public CustomerAda(CustomerContract.EditCustomerInfoInterface infoInterface) {
        this.infoInterface = infoInterface;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<CustomerListBean.RowsBean> list) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            // Even positions get the home_bg colour and odd positions get white, so the rows
            // stripe: 0 is home_bg, 1 is white, 2 is home_bg.
            if (position % 2 == 0) {
                ((ViewHolder) holder).llBg.setBackground(ResourcesUtils.getDrawable(R.color.home_bg));
            } else {
                ((ViewHolder) holder).llBg.setBackground(ResourcesUtils.getDrawable(R.color.white));
            }
            ((ViewHolder) holder).tvName.setText(list.get(position).getName());
            ((ViewHolder) holder).tvDate.setText(TimeUtil.getTime(list.get(position).getCreate_time(),new SimpleDateFormat("yyyy.MM.dd")));
            ((ViewHolder) holder).tvPhone.setText(list.get(position).getPhone_number());
            ((ViewHolder) holder).tvZk.setText(list.get(position).getDiscount() + "折");
            // A null or empty fee shows as ￥0.00. Otherwise the fee string is shown as given after
            // the sign, so "12.5" becomes ￥12.5.
            if (list.get(position).getTotal_fee() != null && !list.get(position).getTotal_fee().isEmpty()) {
                ((ViewHolder) holder).tvAmount.setText("￥" + list.get(position).getTotal_fee());
            } else {
                ((ViewHolder) holder).tvAmount.setText("￥0.00");
            }

            ((ViewHolder) holder).ivEdit.setOnClickListener(v -> {
                // When ClickUtil.isFastClick returns true, the tap is dropped and the edit
                // callback is not called.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The lambda captures position and list from this bind, so it passes the bean that
                // was at that position when the row was bound.
                infoInterface.onEditClickListener(list.get(position));
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_customer;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_zk)
        TextView tvZk;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
