/*
 * Lists group entries by name, each with a close button that removes that entry from the backing
 * list and redraws the list. The adapter keeps the list given to its constructor, so removals also
 * change the caller's list. Rows use the item_customer2 layout and are held by DataHolder, whose
 * fields ButterKnife fills.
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

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.GroupAndCustomerListDataBean;

import java.util.List;

public class RemoveCustomer2Adapter extends RecyclerView.Adapter<RemoveCustomer2Adapter.DataHolder> {


    private Context context;
    private LayoutInflater inflater;
    private boolean checked;
    private OnItemClickListeners mOnItemClickListeners;
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly.
     */
    private List<GroupAndCustomerListDataBean.GroupListBean> value;
    private int num;

    public RemoveCustomer2Adapter(Context context, List<GroupAndCustomerListDataBean.GroupListBean> dataHolder) {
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




        GroupAndCustomerListDataBean.GroupListBean item=value.get(position);


        holder.tvGroupName.setText(item.groupName);
        // List.remove(int) drops the entry at the bind-time position, and notifyDataSetChanged
        // rebinds every visible row so that each listener gets its new position. In a list of
        // three, closing row 1 leaves two rows, and the old row 2 is drawn at 1.
        holder.ivClose.setOnClickListener(view -> {
            value.remove(position);
            notifyDataSetChanged();
        });



    }




    @Override
    public int getItemCount() {
        return value.size();
    }


    /**
     * A base holder with no views of its own; DataHolder adds the bound fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);



        }


    }


    class DataHolder extends ViewHolder {

        @BindView(R.id.tvGroupName)
        TextView tvGroupName;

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
