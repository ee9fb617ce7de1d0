/*
 * Shows electricity fee bills only, reading the X-suffixed fields of EleBillingBean.EleFeeBillBean
 * into the same item_billing layout. Each row shows the creation time, the usage and the ￥ total,
 * both passed through StringUtil.trimZero, and a badge for pay state "1" or "2". Only state "2"
 * makes the row clickable, and the click sends the bill idX to OnItemClickListeners.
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
import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;

import java.util.List;

public class BillingAdapter2 extends RecyclerView.Adapter<BillingAdapter2.DataHolder> {
    private Context context;
    private List<EleBillingBean.EleFeeBillBean> value;
    private int index = -1;
    private OnItemClickListeners mOnItemClickListeners;
    private LayoutInflater inflater;

    public BillingAdapter2(Context context, List<EleBillingBean.EleFeeBillBean> value) {
        this.context = context;
        this.value = value;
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
        EleBillingBean.EleFeeBillBean bean = value.get(position);
        itemHolder.tvTime.setText(bean.createTimeX);
        // Usage is turned into a string before trimZero removes its trailing zeros.
        itemHolder.tvType.setText(StringUtil.trimZero("" + bean.eleUseX));
        itemHolder.tvMoney.setText("￥" + StringUtil.trimZero(bean.eleTotalX));
        // This must come before the switch, because only the "2" case re-attaches a listener
        // afterwards.
        itemHolder.itemView.setOnClickListener(null);

        // A switch on a String compares with equals, so a null state makes the bind throw
        // NullPointerException.
        switch (bean.eleFeePayStateX) {
            case "1"://已支付
                itemHolder.tvPayState.setText("已支付");
                itemHolder.tvPayState.setBackground(context.getResources().getDrawable(R.drawable.shape_blue3));
                itemHolder.tvPayState.setTextColor(Color.parseColor("#AEB3BE"));
                break;
            case "2"://去支付
                itemHolder.tvPayState.setText("去支付");
                itemHolder.tvPayState.setBackground(context.getResources().getDrawable(R.drawable.shape_blue1));
                itemHolder.tvPayState.setTextColor(Color.WHITE);
                // The click reports the bill idX, not the row position, and is attached only while
                // the bill is unpaid; it is cleared on every bind.
                itemHolder.itemView.setOnClickListener(view -> mOnItemClickListeners.setOnItemClickListeners(bean.idX));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return value.size();
    }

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
     * The int received is the bill idX, even though the parameter is named pos.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(int pos);
    }
}
