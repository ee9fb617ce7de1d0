/*
 * Lists customers as rows with a name, an avatar, an optional tag image and a check icon that the
 * user toggles by tapping. Selection is stored in each bean's isChecked, so it survives view
 * recycling. Each tap reports the new state to an OnItemClickListeners callback. setClear unchecks
 * every bean and turns on a clear mode, which binding keeps applying until the next tap or
 * setClear2. setOnItemClickListeners must be called before the first tap on a check icon.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.GroupAndCustomerListDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupCustomerAdapter2 extends RecyclerView.Adapter<GroupCustomerAdapter2.DataHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<GroupAndCustomerListDataBean.CustomersListBean> value;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * While true, every bind forces the bean's isChecked to false. Any tap on a check icon sets it
     * back to false.
     */
    private boolean isClear;//判断是不是取消状态

    /**
     * Clears the selection of every row, including beans that are not currently bound.
     */
    public void setClear() {//设置清空状态
        isClear = true;
        for (GroupAndCustomerListDataBean.CustomersListBean item : value) {
            item.isChecked = false;
        }
        notifyDataSetChanged();
    }
    /**
     * Leaves clear mode without touching isChecked, so later binds show each bean's own flag
     * again.
     */
    public void setClear2() {
        isClear = false;
        notifyDataSetChanged();
    }
    /**
     * Result of the most recent toggle, shared by all rows and only written inside the click
     * handler.
     */
    private boolean checkedState;
    public GroupCustomerAdapter2(Context context, List<GroupAndCustomerListDataBean.CustomersListBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * The callback receives true when a row was just checked and false when it was unchecked. It
     * is not told which row was tapped.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(boolean checkedState);
    }
    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_customer3, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int i) {
        GroupAndCustomerListDataBean.CustomersListBean bean = value.get(i);
        holder.tvGroupName.setText(bean.name);
        Glide.with(context).load(bean.headimgurl).into(holder.ivIcon);
        // Only the final position hides llCompt. The else branch restores it on recycled holders.
        if (value.size() == i + 1) {
            holder.llCompt.setVisibility(View.GONE);
        } else {
            holder.llCompt.setVisibility(View.VISIBLE);
        }
        // Tapping turns clear mode off, so this only affects binds made between setClear and the
        // next tap.
        if (isClear){
            bean.isChecked = false;
        }

        // The tag image is reset when exclusive_state is not 1, so a recycled holder does not
        // keep the tag from an earlier row.
        if (bean.exclusive_state == 1) {
            holder.ivMycustomer_tag.setImageResource(R.mipmap.icon_mycustomer_tag);
        } else {
            holder.ivMycustomer_tag.setImageDrawable(null);
        }

        // Both branches set an image, so a recycled holder never keeps the previous row's check
        // icon.
        if (bean.isChecked) {
            holder.ivChecked.setImageResource(R.mipmap.icon_checked);
        }else{
            holder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
        }

        // The lambda captures this bind's bean and holder. Rebinding replaces the listener, so a
        // tap always toggles the bean that is currently shown.
        holder.ivChecked.setOnClickListener(v -> {
            isClear = false;
            if (bean.isChecked) {
                bean.isChecked = false;
                holder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
                checkedState = false;
            }else{
                bean.isChecked = true;
                holder.ivChecked.setImageResource(R.mipmap.icon_checked);
                checkedState = true;
            }
            // The listener is called without a null test, so it must already be set.
            mOnItemClickListeners.setOnItemClickListeners(checkedState);
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }
    /**
     * All five fields are filled by ButterKnife.bind in the constructor, using the ids in
     * item_customer3.
     */
    class DataHolder extends ViewHolder {
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.llCompt)
        View llCompt;
        @BindView(R.id.ivMycustomer_tag)
        ImageView ivMycustomer_tag;

        private DataHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
