/*
 * Shows DeviceBean items as rows with a single-choice check mark and a detail link, built on
 * BaseRecyclerAdapter, which asks this class for the row layout id, the holder and the showData
 * binding. Selection is kept in each bean's select flag, so the list passed to showData holds the
 * shared state, and a tap on a check mark rewrites every flag and then redraws the whole list. A
 * tap on the detail text sends the device id, its keys and the constructor's devType to the
 * listener, which must be set through setOnItemClickListeners before the first tap.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class KeyDeviceAda extends BaseRecyclerAdapter<DeviceBean> {
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public interface OnItemClickListeners {
        /**
         * Receives code 1 from the detail tap, the device id, the device keys as a string and the
         * adapter's devType.
         */
        void setOnItemClickListeners(int code, String deviceNo, String key, int devType);

    }


    @Override
    public void showData(final BaseRecyclerViewHolder holder, int position, final List<DeviceBean> list) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvName.setText(list.get(position).getRemark());

            viewHolder.tvNumber.setText(list.get(position).getDevice_id());
            viewHolder.tvTime.setText(list.get(position).getCreate_time());
            viewHolder.tvContent.setText("智能电子秤");

            // The icon is set from the stored flag on every bind, so recycled holders never keep
            // another row's check state.
            if (list.get(position).isSelect()) {
                viewHolder.ivSelector.setImageResource(R.mipmap.icon_checked);
            } else {
                viewHolder.ivSelector.setImageResource(R.mipmap.icon_unchecked);
            }

            // single selection: clear all, then toggle the tapped item
            viewHolder.ivSelector.setOnClickListener((v) -> {

                // The flag is read before the loop clears it. Tapping the selected row leaves
                // nothing selected, and tapping any other row makes it the only selected one; with
                // A selected and B not, tapping B clears A and sets B.
                boolean select = list.get(position).isSelect();

                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setSelect(false);
                }

                if (select) {
                    list.get(position).setSelect(false);
                    ((ViewHolder) holder).ivSelector.setImageResource(R.mipmap.icon_unchecked);
                } else {
                    list.get(position).setSelect(true);
                    ((ViewHolder) holder).ivSelector.setImageResource(R.mipmap.icon_checked);
                }
                // Rebinding every row is what repaints the icons of the other rows whose flags the
                // loop cleared.
                notifyDataSetChanged();
            });

            viewHolder.tvDetail.setOnClickListener(view -> {
                // Taps that ClickUtil reports as too fast are dropped, so one quick double tap
                // calls the listener once.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Adding an empty string turns the keys into a String whatever their type.
                mOnItemClickListeners.setOnItemClickListeners(1, list.get(position).getDevice_id(), list.get(position).getDevice_keys() + "", devType);
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_key_device;
    }


    /**
     * Starts at 1, but the only constructor replaces it with the caller's value, which is passed
     * unchanged to the listener.
     */
    private int devType = 1;

    public KeyDeviceAda(int devType) {
        this.devType = devType;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_selector)
        ImageView ivSelector;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView before showData uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
