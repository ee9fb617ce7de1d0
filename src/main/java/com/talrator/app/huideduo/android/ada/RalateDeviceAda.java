/*
 * Fills one row per related device: the name falls back to a fixed scale label when the remark is
 * empty, the creation time goes through TimeUtil, and the range is appended in kg unless it is
 * "0". relate_flag decides which of the two action views is visible. Both views share one click
 * handler that ignores rapid repeat taps and passes the row's bean to the listener given at
 * construction. getListLayoutId names the row layout, and createViewHolder wraps a row view in the
 * nested ViewHolder whose views showData fills.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.RalateDeviceBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Devices that can be related to the current one; a row shows bind or unbind by its relate flag,
 * and either tap hands the row's bean to the listener, which asks for confirmation.
 */
public class RalateDeviceAda extends BaseRecyclerAdapter<RalateDeviceBean> {
    /**
     * Receives the bean of a tapped row. It is set only in the constructor and is called without a
     * null check, so it must not be null.
     */
    private DeviceContract.UpdateRalateDeviceListener mListener;

    public RalateDeviceAda(DeviceContract.UpdateRalateDeviceListener listener) {
        this.mListener = listener;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder1, int position, List<RalateDeviceBean> data) {
        // Holders of any other type are left as they are, with no text or click handlers set.
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            // 备注为空时显示默认设备名
            if (!StringUtil.isEmpty(data.get(position).getRemark())) {
                holder.tvName.setText(data.get(position).getRemark());
            } else {
                holder.tvName.setText("智能电子秤");
            }
            // create_time is formatted with the default date pattern rather than shown raw.
            holder.tvTime.setText(TimeUtil.getTime(data.get(position).getCreate_time(), TimeUtil.DEFAULT_DATE_FORMAT));
            holder.tvNumber.setText(data.get(position).getDevice_id());
            // equals is called on the range value itself, so the bean must carry a non-null
            // rangeval. For example, "0" shows the bare label and "30" shows the label, two tabs
            // and "30kg".
            if (data.get(position).getRangeval().equals("0")) {
                holder.tvContent.setText("智能电子秤");
            } else {
                holder.tvContent.setText("智能电子秤\t\t" + data.get(position).getRangeval() + "kg");
            }

            // "0" 未关联，显示绑定；其他显示解除绑定
            if (data.get(position).getRelate_flag().equals("0")) {
                holder.tvRalate.setVisibility(View.VISIBLE);
                holder.tvDelRalate.setVisibility(View.GONE);
            } else {
                holder.tvRalate.setVisibility(View.GONE);
                holder.tvDelRalate.setVisibility(View.VISIBLE);
            }
            // The lambda keeps this bind's position and list and reads data.get(position) only
            // when tapped, so it reports whatever bean sits at that index at tap time. Taps that
            // ClickUtil.isFastClick flags return early and never reach the listener.
            View.OnClickListener click = view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mListener.updateRalateDevice(data.get(position));
            };
            // The same handler is used for bind and unbind, so the receiver learns nothing about
            // which view was tapped and has only the bean.
            holder.tvRalate.setOnClickListener(click);
            holder.tvDelRalate.setOnClickListener(click);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_ralate_device;
    }

    /**
     * Looks up the six text views once per row view, so showData can set them without repeated
     * findViewById calls.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvNumber;
        TextView tvTime;
        TextView tvRalate;
        TextView tvDelRalate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvRalate = itemView.findViewById(R.id.tv_ralate);
            tvDelRalate = itemView.findViewById(R.id.tv_del_ralate);
        }
    }
}
