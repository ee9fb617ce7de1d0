/*
 * Lists customers with an avatar, a name, a tag image and a check icon that the user toggles,
 * reporting each toggle to a listener. The checked state lives in each bean's isChecked field, so
 * it survives row reuse, while the adapter's checked field only records the latest tap. Rows use
 * the item_customer1 layout. setOnItemClickListeners must be called before the first tap.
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
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RemoveCustomerAdapter extends RecyclerView.Adapter<RemoveCustomerAdapter.DataHolder> {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Result of the latest toggle on any row, not a summary of all rows.
     */
    private boolean checked;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * Kept by reference, so the isChecked flags written here can be read back from the caller's
     * list.
     */
    private List<MyCustomerListBean.RowsBean> value;
    private int num;

    public RemoveCustomerAdapter(Context context, List<MyCustomerListBean.RowsBean> dataHolder) {
        this.context = context;
        value = dataHolder;
        inflater = LayoutInflater.from(context);

    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_customer1, parent, false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {




        MyCustomerListBean.RowsBean item=value.get(position);


        holder.tvGroupName.setText(item.name);
        Glide.with(context).load(item.headimgurl).into(holder.ivIcon);

        // The tag is set for rows whose state is 1 and cleared otherwise, since holders are recycled.
        if (item.exclusive_state==1){
            holder.ivMycustomer_tag.setImageResource(R.mipmap.icon_mycustomer_tag);
        } else {
            holder.ivMycustomer_tag.setImageDrawable(null);
        }


        // The icon is set from the item's flag on bind and updated on click.
        holder.ivChecked.setImageResource(item.isChecked ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
        // The handler captures this bind's item and holder, flips item.isChecked, sets the
        // matching icon and copies the new state into checked.
        holder.ivChecked.setOnClickListener(view -> {
            if (item.isChecked) {
                item.isChecked = false;
                holder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
                checked = false;
            } else {
                item.isChecked = true;
                holder.ivChecked.setImageResource(R.mipmap.icon_checked);
                checked = true;
            }
            // The listener is told only the tapped row's new state. Checking rows A and B and then
            // unchecking A sends false, although B stays checked.
            mOnItemClickListeners.setOnItemClickListeners(checked);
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


    /**
     * Has no close button; ivChecked is the toggle.
     */
    class DataHolder extends ViewHolder {

        @BindView(R.id.tvGroupName)
        TextView tvGroupName;

        @BindView(R.id.ivMycustomer_tag)
        ImageView ivMycustomer_tag;


        @BindView(R.id.ivChecked)
        ImageView ivChecked;


        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;

        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(boolean checked);
    }

}
