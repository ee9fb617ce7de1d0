/*
 * Feeds printer device rows to a RecyclerView through the shared BaseRecyclerAdapter. The adapter
 * supplies the item_speakers_tt layout, createViewHolder caches that row's text views, and
 * showData fills them from the DeviceBean at each position.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Lists printer devices; clicking the associated-device text reports that device's id with kind
 * "1002".
 */
public class PrinterAda extends BaseRecyclerAdapter<DeviceBean> {
    /**
     * Must be set before any row's associated-device text is tapped, because the click handler
     * calls it without a null check.
     */
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_speakers_tt;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<DeviceBean> mItemDataList) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            // 备注为空时显示默认设备名
            if (!StringUtil.isEmpty(mItemDataList.get(position).getRemark())) {
                ((ViewHolder) holder).tvName.setText(mItemDataList.get(position).getRemark());
            } else {
                ((ViewHolder) holder).tvName.setText("智能打印机");
            }
            ((ViewHolder) holder).tvContent.setText("打印机");
            ((ViewHolder) holder).tvTime.setText(mItemDataList.get(position).getCreate_time());
            ((ViewHolder) holder).tvNumber.setText(mItemDataList.get(position).getDevice_id());
            ((ViewHolder) holder).tvCount.setText(mItemDataList.get(position).getBind_count() + "台设备");
            ((ViewHolder) holder).tvAssociatedDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Looks up the device by the position captured when the row was bound. It
                    // reports the record's id, not the device_id shown in tvNumber.
                    mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position).getId(), "1002");
                }
            });
        }
    }

    /**
     * Finds each text view once per inflated row, so binding does not search the view tree again.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvNumber;
        TextView tvTime;
        TextView tvAssociatedDevice;
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAssociatedDevice = itemView.findViewById(R.id.tv_associated_device);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    /**
     * Receives the device id and the device kind string.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(int id, String type);
    }
}
