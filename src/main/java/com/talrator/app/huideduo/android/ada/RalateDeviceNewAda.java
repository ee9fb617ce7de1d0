/*
 * Shows a list of RalateDeviceBean rows, each with a name, a content line, a device id, a creation
 * time and one of two action buttons, and passes the tapped row's bean to the bind or the unbind
 * listener. It overrides three BaseRecyclerAdapter hooks: showData fills a row, createViewHolder
 * wraps a row view and getListLayoutId names the row layout. The title given to the constructor
 * replaces a missing remark and starts the content line. Both listeners are set from outside and
 * must be in place before the first tap, since the click handlers call them without a null check.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.RalateDeviceBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class RalateDeviceNewAda extends BaseRecyclerAdapter<RalateDeviceBean> {
    private OnBindItemClickListeners mOnBindItemClickListeners;
    private OnUnBindItemClickListeners mOnUnBindItemClickListeners;
    /**
     * The name shown when a bean has no remark, and the start of every content line.
     */
    private String mTittle;

    public RalateDeviceNewAda(String tittle) {
        this.mTittle = tittle;
    }


    public void setOnBindItemClickListeners(OnBindItemClickListeners mOnBindItemClickListeners) {
        this.mOnBindItemClickListeners = mOnBindItemClickListeners;
    }

    public void setOnUnBindItemClickListeners(OnUnBindItemClickListeners mOnUnBindItemClickListeners) {
        this.mOnUnBindItemClickListeners = mOnUnBindItemClickListeners;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder1, int position, List<RalateDeviceBean> data) {
        // Only holders of this adapter's ViewHolder type are filled; any other holder is left
        // unchanged.
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;

            holder.tvName.setText(data.get(position).getRemark());
            // When StringUtil.isEmpty reports the remark empty, the title is shown, so the final
            // name is either the remark or the title.
            if (!StringUtil.isEmpty(data.get(position).getRemark())) {
                holder.tvName.setText(data.get(position).getRemark());
            } else {
                holder.tvName.setText(mTittle);
            }
            // The creation time is formatted by TimeUtil.getTime with
            // TimeUtil.DEFAULT_DATE_FORMAT.
            holder.tvTime.setText(TimeUtil.getTime(data.get(position).getCreate_time(), TimeUtil.DEFAULT_DATE_FORMAT));
            holder.tvNumber.setText(data.get(position).getDevice_id());

            // A relate flag of "0" shows only the bind button, and any other value shows only the
            // unbind button. Both visibilities are set on every bind because holders are reused
            // for other beans. The flag must not be null, since equals is called on it.
            if (data.get(position).getRelate_flag().equals("0")) {
                holder.tvRalate.setVisibility(View.VISIBLE);
                holder.tvDelRalate.setVisibility(View.GONE);
            } else {
                holder.tvRalate.setVisibility(View.GONE);
                holder.tvDelRalate.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind. The lambda reads data.get(position) at tap
            // time, using the list and position from this bind.
            holder.tvDelRalate.setOnClickListener(view -> {
                // When ClickUtil.isFastClick reports a fast click, the tap is dropped and no
                // listener is called.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mOnUnBindItemClickListeners.setOnUnBindItemClickListeners(data.get(position));
            });

            holder.tvRalate.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mOnBindItemClickListeners.setOnBindItemClickListeners(data.get(position));
            });
            // A range of "0" shows the title alone. Any other range follows the title after two
            // tabs with a kg suffix, so title "T" and range "25" give "T\t\t25kg". The range must
            // not be null.
            if (data.get(position).getRangeval().equals("0")) {
                holder.tvContent.setText(mTittle);
            } else {
                holder.tvContent.setText(mTittle + "\t\t" + data.get(position).getRangeval() + "kg");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getListLayoutId() {
        // The row layout must contain the six ids that ViewHolder binds, or binding fails when a
        // row is created.
        return R.layout.item_ralate_device;
    }

    /**
     * Holder for one row; ButterKnife.bind fills its six fields through
     * RalateDeviceNewAda$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_ralate)
        TextView tvRalate;
        @BindView(R.id.tv_del_ralate)
        TextView tvDelRalate;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the bean of the row whose bind or unbind button was tapped.
     */
    public interface OnBindItemClickListeners {
        void setOnBindItemClickListeners(RalateDeviceBean bean);
    }

    public interface OnUnBindItemClickListeners {
        void setOnUnBindItemClickListeners(RalateDeviceBean bean);
    }
}
