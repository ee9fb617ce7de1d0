/*
 * Lists heads-up screen devices by overriding BaseRecyclerAdapter's hooks: the row layout id, the
 * holder factory and the per-row binding in showData. Each row shows the device's remark, or a
 * fixed default name when the remark is empty, along with a fixed type label, the creation time,
 * the device id and the bound-device count. Tapping the associated-device text sends the item's id
 * and the type code "2001" to the registered listener.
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

public class HeadUpScreenAda extends BaseRecyclerAdapter<DeviceBean> {
    /**
     * The listener is typed with PrinterAda's interface, and that interface's
     * setOnItemClickListeners(int, String) is what the click handler calls.
     */
    private PrinterAda.OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(PrinterAda.OnItemClickListeners mOnItemClickListeners) {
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
        // The cast is guarded because showData receives the base holder type; a holder of another
        // type gets no binding.
        if (holder instanceof ViewHolder) {
            // An empty remark falls back to the fixed name, and both branches set the text, so a
            // recycled row never keeps an earlier device's name.
            if (!StringUtil.isEmpty(mItemDataList.get(position).getRemark())) {
                ((ViewHolder) holder).tvName.setText(mItemDataList.get(position).getRemark());
            } else {
                ((ViewHolder) holder).tvName.setText("智能抬头屏");
            }
            ((ViewHolder) holder).tvContent.setText("抬头屏");
            ((ViewHolder) holder).tvTime.setText(mItemDataList.get(position).getCreate_time());
            ((ViewHolder) holder).tvNumber.setText(mItemDataList.get(position).getDevice_id());
            ((ViewHolder) holder).tvCount.setText(mItemDataList.get(position).getBind_count() + "台设备");
            ((ViewHolder) holder).tvAssociatedDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickUtil.isFastClick() returns true, the tap is dropped without
                    // notifying the listener.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // position is the value captured when this row was bound, so the id sent is
                    // the one for the item at that index of mItemDataList.
                    mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position).getId(), "2001");
                }
            });
        }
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

    public interface OnItemClickListeners {
        void setOnItemClickListeners(int id, String type);
    }
}
