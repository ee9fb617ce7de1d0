/*
 * Lists authorized devices as rows with a name, a fixed scale label, a device id and a checked
 * icon. showData fills each row from the item at its position. Tapping the icon passes that item's
 * device id to the listener given to the constructor. The icon is redrawn only when the row is
 * bound again from data whose isChecked value has changed.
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
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceauthAda extends BaseRecyclerAdapter<AuthDeviceBean> {
    List<String> all = new ArrayList<>();
    /**
     * Must be non-null, since the icon click calls it without a check.
     */
    private AccountManageClodContract.UpdateAuthDeviceSelecteListener listener;

    public DeviceauthAda(AccountManageClodContract.UpdateAuthDeviceSelecteListener listener) {
        this.listener = listener;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, final List<AuthDeviceBean> mItemDataList) {
        if (holder instanceof ViewHolder) {
            ViewHolder sh = (ViewHolder) holder;
            sh.tvName.setText(mItemDataList.get(position).getRemark());
            // Every row shows the same fixed product label.
            sh.tvContent.setText("智能电子秤");
            sh.tvNumber.setText(mItemDataList.get(position).getDevice_id());

            // isChecked 0 draws the unchecked icon; every other value, including 1, draws the
            // checked one.
            if (mItemDataList.get(position).getIsChecked() == 0) {
                sh.ivState.setImageResource(R.mipmap.icon_unchecked);
            } else {
                sh.ivState.setImageResource(R.mipmap.icon_checked);
            }

            sh.ivState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that ClickUtil.isFastClick flags is dropped without notifying the
                    // listener.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    // Reads the device id at the position captured when this row was bound, not at
                    // click time.
                    listener.updateAuthDeviceSelecter(mItemDataList.get(position).getDevice_id());

                }
            });


        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getListLayoutId() {
        // The row layout must contain all six ids bound in ViewHolder, or ButterKnife throws in
        // the holder's constructor.
        return R.layout.item_auth_device;
    }


    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
