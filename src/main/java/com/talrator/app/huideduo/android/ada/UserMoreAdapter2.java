/*
 * Shows a group's menu entries as icon-and-label cells; UserMoreAdapter nests one of these inside
 * each of its rows. Each cell's label comes from the entry's menu name and its icon from a fixed
 * table keyed by menu code. A click on a cell passes that entry's menu code to the listener
 * registered through setOnItemClickListeners, which the outer adapter relays to its own listener.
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
import com.talrator.app.huideduo.android.bean.MenuListBean;

import java.util.List;

public class UserMoreAdapter2 extends RecyclerView.Adapter<UserMoreAdapter2.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MenuListBean.ListBean> value;

    public UserMoreAdapter2(Context context, List<MenuListBean.ListBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);

    }

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public UserMoreAdapter2.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the layout parameters resolve
        // while leaving the attaching to RecyclerView.
        return new UserMoreAdapter2.DataHolder(inflater.inflate(R.layout.item_user_more, parent, false));
    }

    @Override
    public void onBindViewHolder(UserMoreAdapter2.DataHolder holder, int position) {
        MenuListBean.ListBean bean = value.get(position);
        holder.tvMore.setText(bean.getMenu_name());
        // The icon is chosen by the menu code string, not by the name; a code outside this table,
        // for example "1002", leaves the image view unchanged.
        switch (bean.getMenu_code()) {
            case "1001":
                holder.ivMore.setImageResource(R.mipmap.user_data_form);
                break;
            case "1004":
                holder.ivMore.setImageResource(R.mipmap.icon_my_gk);
                break;
            case "1005":
                holder.ivMore.setImageResource(R.mipmap.user_inventory_management);
                break;
            case "1009":
                holder.ivMore.setImageResource(R.mipmap.user_scan_code);
                break;
            case "1013":
                holder.ivMore.setImageResource(R.mipmap.icon_declare);
                break;
            case "1020":
                holder.ivMore.setImageResource(R.mipmap.icon_hpsg);
                break;
            case "1021":
                holder.ivMore.setImageResource(R.mipmap.icon_buy_order);
                break;
            case "1022":
                holder.ivMore.setImageResource(R.mipmap.icon_create_order);
                break;
            case "1023":
                holder.ivMore.setImageResource(R.mipmap.icon_kfgl);
                break;
            case "1024":
                holder.ivMore.setImageResource(R.mipmap.icon_llkc);
                break;
            case "1025":
                holder.ivMore.setImageResource(R.mipmap.keyboard_bg);
                break;
            case "1027":
                holder.ivMore.setImageResource(R.mipmap.icon_wybx);
                break;
        }
        // The lambda captures this position's bean, so the code sent is the one bound here; the
        // listener field is read at click time, so it may be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListeners != null){
                mOnItemClickListeners.setOnItemClickListeners(bean.getMenu_code());
            }
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    /**
     * In this adapter the string handed to the callback is the clicked entry's menu code, such as
     * "1001", not an address.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(String url);
    }

    class DataHolder extends ViewHolder {

        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public DataHolder(View itemView) {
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
