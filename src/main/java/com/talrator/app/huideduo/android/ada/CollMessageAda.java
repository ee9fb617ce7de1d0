package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CollMsgBean;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Lists collection message records on top of BaseRecyclerAdapter. Each row shows a formatted
 * creation time, an order code and a total fee with a currency sign. The base class supplies the
 * holder through createViewHolder and the layout through getListLayoutId, then fills each row
 * through showData.
 */
public class CollMessageAda extends BaseRecyclerAdapter<CollMsgBean.RowsBean> {

    @Override
    public void showData(BaseRecyclerViewHolder baseHolder, int position, List<CollMsgBean.RowsBean> mListBeans) {
        // Holders of any other class are skipped and keep their old content.
        if (baseHolder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) baseHolder;
            // The raw create_time is turned into text by TimeUtil.getTime, using its
            // DEFAULT_DATE_FORMAT pattern.
            viewHolder.tvTime.setText(TimeUtil.getTime(mListBeans.get(position).getCreate_time(), TimeUtil.DEFAULT_DATE_FORMAT));
            viewHolder.tvNumber.setText(mListBeans.get(position).getOrder_code());
            // The fee is joined after the sign as it stands. Example: a total_fee of "12.50" shows
            // as "￥12.50".
            viewHolder.tvAmount.setText("￥" + mListBeans.get(position).getTotal_fee());
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_coll_message;
    }

    class ViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tvAmount, tvNumber and tvTime through the matching binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
