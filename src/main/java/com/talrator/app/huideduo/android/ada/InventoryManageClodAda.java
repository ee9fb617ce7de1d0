/*
 * Renders one row for each InventoryManageClodBean.DataBean.ListBean in a BaseRecyclerAdapter,
 * filling the name, the batch and pending-check counts and three quantity fields. Taps on the llB
 * bar pass the row's bean to the listener set through setOnItemClickListeners.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class InventoryManageClodAda extends BaseRecyclerAdapter<InventoryManageClodBean.DataBean.ListBean> {
	/**
	 * Must be set before llB is tapped, because showData calls it without a null check.
	 */
	private OnItemClickListeners mOnItemClickListeners;

	public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
		this.mOnItemClickListeners = mOnItemClickListeners;
	}

	public interface OnItemClickListeners {
		void setOnItemClickListeners(InventoryManageClodBean.DataBean.ListBean item);
	}

	@Override
	public void showData(BaseRecyclerViewHolder baseholder, int position, List<InventoryManageClodBean.DataBean.ListBean> list) {
		if (baseholder instanceof ViewHolder) {
			final ViewHolder holder = (ViewHolder) baseholder;
			holder.tvName.setText(list.get(position).getSubCategory() );
			// Counts are joined into fixed text, so a batch count of 3 reads 累计入库3次; the
			// pending-check line is built the same way.
			holder.leiji.setText("累计入库"+list.get(position).getBatchNum()+"次");
			holder.tvInTotal.setText(list.get(position).getStorageQuantity());
			holder.tvOutTotal.setText(list.get(position).getDeliveryQuantity());
			holder.tvLastTotal.setText(list.get(position).getSurplus());
			holder.shenh.setText("待审核"+list.get(position).getNocheckNum()+"次");
			// Reassigned on each bind so the tap reports the bean at this call's position.
			holder.llB.setOnClickListener(v->{
			    mOnItemClickListeners.setOnItemClickListeners(list.get(position));
            });
		}
	}

	@Override
	public int getListLayoutId() {
		return R.layout.item_inventory_manage_clod;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	class ViewHolder extends BaseRecyclerViewHolder {

		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.leiji)
		TextView leiji;
		@BindView(R.id.tv_in_total)
		TextView tvInTotal;
		@BindView(R.id.tv_out_total)
		TextView tvOutTotal;
		@BindView(R.id.tv_last_total)
		TextView tvLastTotal;
		@BindView(R.id.shenh)
		TextView shenh;
		@BindView(R.id.llB)
		LinearLayout llB;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 去掉小数末尾多余的0和小数点
	 */
	private static String zerotrim(String s) {
		// Trims like the same helper elsewhere: "3.10" becomes "3.1" and "4.00" becomes "4", while
		// a string without a '.' after its first character is returned as it is.
		return s.indexOf(".") > 0 ? s.replaceAll("0+?$", "").replaceAll("[.]$", "") : s;
	}
}
