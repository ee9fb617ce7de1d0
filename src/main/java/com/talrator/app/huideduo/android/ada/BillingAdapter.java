/*
 * Shows water or electricity fee bills in one row layout, with the fields chosen by the type
 * string given at construction. "ele" reads the electricity fields, and any other value reads the
 * water fields. Each row shows the creation time, the usage, the total with a ￥ prefix after
 * StringUtil.trimZero, and a pay-state badge. Only state "2" makes the row clickable, and the
 * click reports the bill id to OnItemClickListeners.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;

import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.DataHolder> {
    private Context context;
    private List<WaterBillingBean.WaterFeeBillBean> value;
    private int index = -1;
    private OnItemClickListeners mOnItemClickListeners;
    private LayoutInflater inflater;
    /**
     * equals is called on type at every bind, so it must not be null.
     */
    private String type;

    public BillingAdapter(Context context, List<WaterBillingBean.WaterFeeBillBean> value, String type) {
        this.context = context;
        this.value = value;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_billing, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {
        DataHolder itemHolder = holder;
        WaterBillingBean.WaterFeeBillBean bean = value.get(position);
        itemHolder.tvTime.setText(bean.createTime);
        // The listener is cleared before the type branch so that both branches start from a row
        // that does not respond to clicks.
        itemHolder.itemView.setOnClickListener(null);
        if (type.equals("ele")) {
            // Electricity usage is shown exactly as concatenated, while water usage below goes
            // through trimZero.
            itemHolder.tvType.setText("" + bean.eleUse);
            itemHolder.tvMoney.setText("￥" + StringUtil.trimZero(bean.eleTotal));

            // A switch on a String compares with equals, so a null state makes the bind throw
            // NullPointerException.
            switch (bean.eleFeePayState) {
                case "1"://已支付
                    itemHolder.tvPayState.setText("已支付");
                    itemHolder.tvPayState.setBackground(context.getResources().getDrawable(R.drawable.shape_blue3));
                    itemHolder.tvPayState.setTextColor(Color.parseColor("#AEB3BE"));
                    break;
                case "2"://去支付
                    itemHolder.tvPayState.setText("去支付");
                    itemHolder.tvPayState.setBackground(context.getResources().getDrawable(R.drawable.shape_blue1));
                    itemHolder.tvPayState.setTextColor(Color.WHITE);
                    // The click listener is set only for unpaid rows; it is cleared at the start of
                    // each bind, so a recycled view does not keep it for a paid bill.
                    itemHolder.itemView.setOnClickListener(view -> mOnItemClickListeners.setOnItemClickListeners(bean.id));
                    break;
            }
        } else {
            // Water usage is first turned into a string so that trimZero can take it.
            itemHolder.tvType.setText(StringUtil.trimZero("" + bean.waterUse));
            itemHolder.tvMoney.setText("￥" + StringUtil.trimZero(bean.waterTotal));

            switch (bean.waterFeePayState) {
                case "1"://已支付
                    itemHolder.tvPayState.setText("已支付");
                    itemHolder.tvPayState.setBackground(context.getResources().getDrawable(R.drawable.shape_blue3));
                    itemHolder.tvPayState.setTextColor(Color.parseColor("#AEB3BE"));
                    break;
                case "2"://去支付
                    itemHolder.tvPayState.setText("去支付");
                    itemHolder.tvPayState.setBackground(context.getResources().getDrawable(R.drawable.shape_blue1));
                    itemHolder.tvPayState.setTextColor(Color.WHITE);
                    // The water branch follows the electricity branch: the click reports the bill
                    // id and is attached only while the bill is unpaid.
                    itemHolder.itemView.setOnClickListener(view -> mOnItemClickListeners.setOnItemClickListeners(bean.id));
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * A plain RecyclerView holder used as the base class of DataHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class DataHolder extends ViewHolder {

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPayState)
        TextView tvPayState;

        private DataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both branches pass the bill id here, not the row position.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(int pos);
    }
}
