/*
 * Lists speaker devices from DeviceBean entries, building each row from item_speakers. showData
 * fills in the name, a fixed type label, the creation time, the device id and the bound-device
 * count. It also attaches a click handler to the associated-device text. That handler reports the
 * entry's id, with a fixed kind code, to the listener set through setOnItemClickListeners.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class SpeakersAda extends BaseRecyclerAdapter<DeviceBean> {


    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<DeviceBean> mItemDataList) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        // When StringUtil.isEmpty judges the remark empty, the name falls back to the same fixed
        // label that tvContent always shows. The count line appends a fixed suffix, so a bind
        // count of 3 shows "3台设备".
        if (StringUtil.isEmpty(mItemDataList.get(position).getRemark())) {
            ((ViewHolder) holder).tvName.setText("智能音箱");
        } else {
            ((ViewHolder) holder).tvName.setText(mItemDataList.get(position).getRemark());
        }
        ((ViewHolder) holder).tvContent.setText("智能音箱");
        ((ViewHolder) holder).tvTime.setText(mItemDataList.get(position).getCreate_time());
        ((ViewHolder) holder).tvNumber.setText(mItemDataList.get(position).getDevice_id());
        ((ViewHolder) holder).tvCount.setText(mItemDataList.get(position).getBind_count() + "台设备");
        ((ViewHolder) holder).tvAssociatedDevice.setOnClickListener(new View.OnClickListener() {
            // A new handler replaces the old one each time the row is bound, so a recycled view
            // reports the entry it currently shows. The handler reads the list when the tap
            // happens, using the position captured at bind time.
            @Override
            public void onClick(View view) {
                // Returns early whenever ClickUtil.isFastClick reports true, so such a tap reaches
                // no listener.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Sends the entry's id with the fixed kind "1001". If the list changes without a
                // rebind, the captured position can pick a different entry or go out of range.
                mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position).getId(), "1001");
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_speakers;
    }


    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_associated_device)
        TextView tvAssociatedDevice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setOnItemClickListeners is called; a tap before then throws NullPointerException
     * in the click handler.
     */
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(int current_device_id, String device_kind);
    }
}
