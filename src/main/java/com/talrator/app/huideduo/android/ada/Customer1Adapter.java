/*
 * Shows read-state rows for a list of ReadBean.RowsBean. Each item_readuser row gets the customer
 * name, a head image loaded by Glide, the group name, and a read-state label that is shown or
 * hidden by the bean's read state. The list is kept by reference and indexed by adapter position.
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
import com.talrator.app.huideduo.android.bean.ReadBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Customer1Adapter extends RecyclerView.Adapter<Customer1Adapter.DataHolder> {

    private Context context;
    private List<ReadBean.RowsBean> value;
    private LayoutInflater inflater;
    private OnItemClickListeners mOnItemClickListeners;
    private int num;
    private boolean selected;

    public Customer1Adapter(Context context, List<ReadBean.RowsBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Callback type that takes a selection flag. setOnItemClickListeners stores one instance and
     * replaces any earlier one.
     */
    public interface OnItemClickListeners{
        void setOnItemClickListeners(boolean selected);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_readuser, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        ReadBean.RowsBean rowsBean = value.get(position);

        // tvGroupName shows the customer name and tvFrom shows the group name, following the
        // getters used.
        dataHolder.tvGroupName.setText(rowsBean.getCustomerName());

        Glide.with(context).load(rowsBean.getHeadimgurl()).into(dataHolder.ivIcon);

        dataHolder.tvFrom.setText(rowsBean.getGroupName());

        // Both branches set visibility, so a recycled row never keeps the label state of its
        // previous item. A read state of 0 hides the label, and any other value, such as 1 or 2,
        // shows it.
        if (rowsBean.getReadState() == 0) {
            dataHolder.tvReadState.setVisibility(View.GONE);
        }else{
            dataHolder.tvReadState.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * Holder whose four views ButterKnife fills in the constructor from the annotated ids.
     */
    class DataHolder extends ViewHolder {
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.tvReadState)
        TextView tvReadState;
        @BindView(R.id.tvFrom)
        TextView tvFrom;

        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
