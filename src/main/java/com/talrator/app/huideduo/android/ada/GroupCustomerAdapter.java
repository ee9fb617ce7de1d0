/*
 * Shows GroupCustomerBean.RowsBean entries as rows with a name and a round avatar that Glide loads
 * from headimgurl. The adapter keeps the caller's list by reference, so a caller that changes the
 * list must also call a notify method. DataHolder gets its views through ButterKnife.bind, and the
 * last row hides its llCompt view.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.GroupCustomerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupCustomerAdapter extends RecyclerView.Adapter<GroupCustomerAdapter.DataHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<GroupCustomerBean.RowsBean> value;

    public GroupCustomerAdapter(Context context, List<GroupCustomerBean.RowsBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_groupcustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int i) {
        GroupCustomerBean.RowsBean bean = value.get(i);
        holder.tvGroupName.setText(bean.name);
        Glide.with(context).load(bean.headimgurl).into(holder.ivIcon);
        // For example, with 4 rows only i == 3 hides llCompt. The else branch makes llCompt
        // visible again, because a recycled holder may have shown the last row before.
        if (value.size() == i + 1) {
            holder.llCompt.setVisibility(View.GONE);
        } else {
            holder.llCompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return value.size();
    }
    /**
     * The three annotated fields are filled by ButterKnife.bind in the constructor. The adapter
     * can call the private constructor because DataHolder is nested inside it.
     */
    class DataHolder extends ViewHolder {
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.llCompt)
        View llCompt;

        private DataHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Thin base holder that only passes the row view to RecyclerView.ViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
