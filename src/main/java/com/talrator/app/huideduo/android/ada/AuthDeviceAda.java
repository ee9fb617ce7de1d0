/*
 * Lists authorised scale devices from AuthDeviceBean items on top of BaseRecyclerAdapter. Each row
 * shows the remark, a fixed device-type label, the device id and a checked or unchecked icon taken
 * from getIsChecked. Tapping the icon passes only the device id to the listener, and the adapter
 * does not change isChecked itself. Changing the selection and refreshing the rows is left to the
 * listener's owner.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.AuthDeviceBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权设备
 */
public class AuthDeviceAda extends BaseRecyclerAdapter<AuthDeviceBean> {
    private DeviceContract.UpdateAuthDeviceSelecteListener listener;
    List<String> all = new ArrayList<>();

    public AuthDeviceAda(DeviceContract.UpdateAuthDeviceSelecteListener listener) {
        this.listener = listener;
    }

    @Override
    public void showData(final BaseRecyclerViewHolder holder, final int position, final List<AuthDeviceBean> mItemDataList) {
        // Only holders of this class's ViewHolder type are filled, and any other holder is left as
        // it is.
        if (holder instanceof ViewHolder) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.tvName.setText(mItemDataList.get(position).getRemark());
            itemHolder.tvContent.setText("智能电子秤");
            itemHolder.tvNumber.setText(mItemDataList.get(position).getDevice_id());
            // Only 0 shows the unchecked icon, and every other value shows the checked one.
            if (mItemDataList.get(position).getIsChecked() == 0) {
                itemHolder.ivState.setImageResource(R.mipmap.icon_unchecked);
            } else {
                itemHolder.ivState.setImageResource(R.mipmap.icon_checked);
            }

            itemHolder.ivState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) {
                        //防止快速点击  自定义工具类
                        return;
                    }
                    // The device id is reported rather than the position, and it is read from the
                    // list and position captured at bind time.
                    listener.updateAuthDeviceSelecter(mItemDataList.get(position).getDevice_id());
                }
            });
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_auth_device;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields by view id.
            ButterKnife.bind(this, view);
        }
    }
}
