/*
 * Lists the goods of one depot order, showing each line's name, category, quantity and an amount
 * prefixed with a yuan sign. It supplies BaseRecyclerAdapter with the row layout, a holder factory
 * and showData to fill a holder. A delivery mode set through setdeliveryMode decides whether the
 * amount is shown.
 */
package com.talrator.app.huideduo.android.ada;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DepotInfoBean;
import com.talrator.app.huideduo.android.contract.WareHouseContract;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class WHInfoAda extends BaseRecyclerAdapter<DepotInfoBean.DataBean.OrderGoodsListBean> {

    private WareHouseContract.IWareHouseView productView;
    /**
     * The default "-1" leaves amounts visible; only "0" hides them. The setter does not refresh
     * rows, so it has to be called before rows are bound to affect them.
     */
    private String deliveryMode = "-1";

    public WHInfoAda(WareHouseContract.IWareHouseView productView) {
        this.productView = productView;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<DepotInfoBean.DataBean.OrderGoodsListBean> datas) {
        if (holder instanceof ViewHolder) {
            // An empty list skips filling entirely, so get(position) is only reached when there is
            // data.
            if (datas.size() != 0) {
                ViewHolder mHolder = (ViewHolder) holder;
                mHolder.goodsName.setText(datas.get(position).getGoodsName());
                mHolder.categoryName.setText(datas.get(position).getCategoryName());
                // The weight view is filled from the quantity value, not from a separate weight
                // field.
                mHolder.weight.setText(datas.get(position).getQuantity());
                mHolder.money.setText("¥" + datas.get(position).getTotalAmount());
                Log.e("WHInfoAda","deliveryMode:"+deliveryMode);
                // With delivery mode "0" the amount is set INVISIBLE, so it keeps its space in the
                // row; other modes leave its visibility as it is.
                if (deliveryMode.equals("0")) {
                    mHolder.money.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setdeliveryMode(String deliveryMode){
        this.deliveryMode = deliveryMode;
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_wh_info;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(R.id.weight)
        TextView weight;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
