/*
 * Lists customers with an avatar, a name and a tag image, and lets the user remove a customer with
 * the close button on its row. The list handed to the constructor is kept and changed in place, so
 * removals also appear in the caller's list. Rows reuse the item_customer2 layout, which must also
 * carry the ivIcon and ivMycustomer_tag ids that DataHolder binds.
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

public class RemoveCustomer3Adapter extends RecyclerView.Adapter<RemoveCustomer3Adapter.DataHolder> {


    /**
     * Glide uses this context to load avatars on bind.
     */
    private Context context;
    private LayoutInflater inflater;
    private boolean checked;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * Held by reference; the size and every row come straight from this list.
     */
    private List<GroupAndCustomerListDataBean.CustomersListBean> value;
    private int num;

    public RemoveCustomer3Adapter(Context context, List<GroupAndCustomerListDataBean.CustomersListBean> dataHolder) {
        this.context = context;
        value = dataHolder;
        inflater = LayoutInflater.from(context);

    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_customer2, parent, false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {




        GroupAndCustomerListDataBean.CustomersListBean item=value.get(position);

        holder.tvGroupName.setText(item.name);
        Glide.with(context).load(item.headimgurl).into(holder.ivIcon);

        // The tag image is set for rows whose state is 1 and cleared for all others.
        if (item.exclusive_state==1){
            holder.ivMycustomer_tag.setImageResource(R.mipmap.icon_mycustomer_tag);
        } else {
            holder.ivMycustomer_tag.setImageDrawable(null);
        }

        // The handler removes the entry at the position given to this bind. notifyDataSetChanged
        // then rebinds all visible rows so each handler gets its new position. With two customers,
        // closing row 0 leaves the former row 1 at 0.
        holder.ivClose.setOnClickListener(view -> {
            value.remove(position);
            notifyDataSetChanged();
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
     * ButterKnife.bind fills the four fields; the close button is the view with id
     * tvRemoveCustomers.
     */
    class DataHolder extends ViewHolder {

        @BindView(R.id.tvGroupName)
        TextView tvGroupName;

        @BindView(R.id.ivMycustomer_tag)
        ImageView ivMycustomer_tag;

        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;

        @BindView(R.id.tvRemoveCustomers)
        ImageView ivClose;



        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(boolean checked);
    }

}
