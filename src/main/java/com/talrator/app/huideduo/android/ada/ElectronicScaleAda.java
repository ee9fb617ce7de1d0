/*
 * Feeds a list of DeviceBean records into scale rows for a RecyclerView through the base adapter,
 * which takes the row layout and holder from the two overrides and calls showData for each row.
 * showData writes the label, range text, creation time and device id, and wires the keyboard
 * button to open DeviceKeyListActivity for that device.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.DeviceKeyListActivity;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class ElectronicScaleAda extends BaseRecyclerAdapter<DeviceBean> {
    @Override
    public int getListLayoutId() {
        return R.layout.item_electronic_scale;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only holders of this adapter's ViewHolder type are filled; any other holder is left as it
     * is.
     */
    @Override
    public void showData(BaseRecyclerViewHolder holder, final int position, final List<DeviceBean> mItemDataList) {
        if (holder instanceof ElectronicScaleAda.ViewHolder) {
            // A blank remark falls back to the fixed product label.
            if (!StringUtil.isEmpty(mItemDataList.get(position).getRemark())) {
                ((ViewHolder) holder).tvName.setText(mItemDataList.get(position).getRemark());
            } else {
                ((ViewHolder) holder).tvName.setText("智能电子秤");
            }

            // A range of "0" shows only the label; any other value, for example "30", shows the
            // label, two spaces and "30kg".
            if(mItemDataList.get(position).getRangeval().equals("0")){
                ((ViewHolder) holder).tvContent.setText("智能电子秤");
            }else{
                ((ViewHolder) holder).tvContent.setText("智能电子秤  " + mItemDataList.get(position).getRangeval() + "kg");
            }

            ((ViewHolder) holder).tvTime.setText(mItemDataList.get(position).getCreate_time());
            ((ViewHolder) holder).tvNumber.setText(mItemDataList.get(position).getDevice_id());
            ((ViewHolder) holder).tvEditKeybord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickUtil.isFastClick() returns true the tap is dropped and no screen
                    // opens.
                    if (ClickUtil.isFastClick()) return;
                    // The record is read from the list at tap time using the position captured at
                    // bind; keyType is the device key value turned into a string, and the whole
                    // bean travels as an extra.
                    mContext.startActivity(new Intent(mContext, DeviceKeyListActivity.class)
                            .putExtra("deviceId", mItemDataList.get(position).getDevice_id())
                            .putExtra("keyType", mItemDataList.get(position).getDevice_keys() + "")
                            .putExtra("devType", mItemDataList.get(position).getDev_type())
                            .putExtra("device", mItemDataList.get(position)));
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
        @BindView(R.id.tv_edit_keybord)
        TextView tvEditKeybord;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
