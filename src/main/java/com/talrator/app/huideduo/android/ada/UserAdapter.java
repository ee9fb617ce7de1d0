/*
 * Lists menu entries, each with a name and an icon chosen by its menu code, and passes the code of
 * a tapped entry to a registered listener. Every row uses the same layout, whose views DataHolder
 * binds when it is created. The item count equals the list size, with no footer.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.MenuListBean;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.DataHolder>  {


    private LayoutInflater inflater;
    private List<MenuListBean.ListBean> value;
    private Context context;

    public UserAdapter(Context context, List<MenuListBean.ListBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public UserAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(UserAdapter.DataHolder holder, int position) {
        MenuListBean.ListBean bean = value.get(position);
        holder.tvName.setText(bean.getMenu_name());
        // Only codes 1002, 1003, 1000 and 1026 set an icon; for any other code the image view
        // keeps whatever it already shows. A null code throws here, since a switch on a null
        // String does.
        switch (bean.getMenu_code()){
            case "1002":
                holder.img.setImageResource(R.mipmap.user_my_store);
                break;
            case "1003":
                holder.img.setImageResource(R.mipmap.user_account_management);
                break;
            case "1000":
                holder.img.setImageResource(R.mipmap.user_equipment_management);
                break;
            case "1026":
                holder.img.setImageResource(R.mipmap.smart_property);
                break;
        }

        // The listener gets the menu code, not the position, and taps are ignored until a listener
        // is registered.
        holder.viewSet.setOnClickListener(view -> {
            if (mOnItemClickListeners != null)
                mOnItemClickListeners.setOnItemClickListeners(bean.getMenu_code());
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * This is an inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    class DataHolder extends ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.viewSet)
        LinearLayout viewSet;
        private DataHolder(View itemView) {
            super(itemView);
            // Binds img, tvName and viewSet; a layout that lacks any of them fails here.
            ButterKnife.bind(this,itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private UserAdapter.OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(UserAdapter.OnItemClickListeners onItemClickListeners) {
        mOnItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String type);
    }




}
