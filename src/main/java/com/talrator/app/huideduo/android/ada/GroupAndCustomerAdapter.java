/*
 * Lists customer groups, each row with a check icon and a name. Tapping a row opens
 * GroupCustomerActivity with the group id and name; tapping the icon flips the bean's isChecked
 * and reports the new state to the registered listener. The isClear flag, set by setClear, forces
 * beans unchecked as they are bound until setClear2 or a check tap turns it off.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.GroupCustomerActivity;
import com.talrator.app.huideduo.android.bean.GroupAndCustomerListDataBean;

import java.util.List;

public class GroupAndCustomerAdapter extends RecyclerView.Adapter<GroupAndCustomerAdapter.DataHolder> {
    private LayoutInflater inflater;
    private List<GroupAndCustomerListDataBean.GroupListBean> value;
    private Context context;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * Holds only the state produced by the latest check tap, not whether any group is checked.
     */
    private boolean checkedState;
    private int num;
    private boolean isClear;

    /**
     * Forces every bean unchecked at once and on its next bind. The flag stays on until setClear2 or a check
     * tap turns it off.
     */
    public void setClear() {
        isClear = true;
        for (GroupAndCustomerListDataBean.GroupListBean item : value) {
            item.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Stops the forced unchecking; beans already cleared by setClear stay unchecked.
     */
    public void setClear2() {
        isClear = false;
        notifyDataSetChanged();
    }


    public void setOnItemClickListeners(OnItemClickListeners OnItemClickListeners) {
        mOnItemClickListeners = OnItemClickListeners;
    }

    public GroupAndCustomerAdapter(Context context, List<GroupAndCustomerListDataBean.GroupListBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_choosecustomer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, int position) {
        final GroupAndCustomerListDataBean.GroupListBean bean = value.get(position);
        // Hide the separator below the last item only
        if (value.size() == position + 1) {
            holder.llCompt.setVisibility(View.GONE);
        } else {
            holder.llCompt.setVisibility(View.VISIBLE);
        }
        // While isClear is on, binding unchecks the bean before its icon is chosen.
        if (isClear) {
            bean.isChecked = false;
        }
        holder.tvGroupName.setText(bean.groupName);
        // The lambda captures this bind's bean, so the row opens the group it was last bound to.
        holder.itemView.setOnClickListener(it -> {
            context.startActivity(new Intent(context, GroupCustomerActivity.class)
                    .putExtra("id", bean.id)
                    .putExtra("groupname", bean.groupName));
        });
        if (bean.isChecked) {
            holder.ivChecked.setImageResource(R.mipmap.icon_checked);
        } else {
            holder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
        }

        holder.ivChecked.setOnClickListener(it -> {
            // Clearing isClear first keeps later binds from undoing the check this tap sets.
            isClear = false;
            if (bean.isChecked) {
                bean.isChecked = false;
                holder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
                checkedState = false;
            } else {
                bean.isChecked = true;
                holder.ivChecked.setImageResource(R.mipmap.icon_checked);
                checkedState = true;
            }
            // Needs a listener registered through setOnItemClickListeners before the first check
            // tap; it receives true after checking and false after unchecking.
            mOnItemClickListeners.setOnItemClickListeners(checkedState);


        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class DataHolder extends ViewHolder {

        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.ivArrowRight)
        ImageView ivArrowRight;
        @BindView(R.id.llCompt)
        View llCompt;

        private DataHolder(View view) {
            super(view);
            // ButterKnife fills the four @BindView fields from the row, all of which must exist in
            // the item_choosecustomer layout inflated for it.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(boolean checkedstate);
    }
}
