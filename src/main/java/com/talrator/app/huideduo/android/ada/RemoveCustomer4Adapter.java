/*
 * Lists CustomerBean rows with an avatar, a name and a tag image, and removes a row from the
 * backing list when its close button is tapped. The adapter keeps the caller's list itself, so a
 * removal changes that list too. Rows use the item_customer2 layout, and DataHolder's fields are
 * filled by ButterKnife. Values are read through the bean's getters, such as getName,
 * getHeadimgurl and getExclusive_state.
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
import com.talrator.app.huideduo.android.bean.CustomerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RemoveCustomer4Adapter extends RecyclerView.Adapter<RemoveCustomer4Adapter.DataHolder> {


    /**
     * Glide uses this context to load avatars when a row is bound.
     */
    private Context context;
    private LayoutInflater inflater;
    private boolean checked;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * The same list object the caller passed in; getItemCount reports its current size.
     */
    private List<CustomerBean.RowsBean> value;
    private int num;

    public RemoveCustomer4Adapter(Context context, List<CustomerBean.RowsBean> dataHolder) {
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




        CustomerBean.RowsBean item=value.get(position);

        holder.tvGroupName.setText(item.getName());


        // The avatar is loaded from getHeadimgurl into the round image on each bind.
        Glide.with(context).load(item.getHeadimgurl()).into(holder.ivIcon);
        // The tag is set when the state is 1 and cleared otherwise, so recycled holders do not
        // keep it on rows with another state.
        if (item.getExclusive_state()==1){
            holder.ivMycustomer_tag.setImageResource(R.mipmap.icon_mycustomer_tag);
        } else {
            holder.ivMycustomer_tag.setImageDrawable(null);
        }

        // The handler removes the row at this bind's position, and notifyDataSetChanged rebinds
        // every visible row so that each handler's position is refreshed. For rows A, B and C,
        // closing B leaves A at 0 and C at 1.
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
     * The close button is bound to id tvRemoveCustomers; the other three fields are bound to ids
     * that match their names.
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
