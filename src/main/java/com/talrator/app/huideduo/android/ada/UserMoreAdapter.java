/*
 * Shows a list of menu groups, each row holding a title, an optional icon and a four-column grid
 * of that group's entries. For every bound row it builds a fresh UserMoreAdapter2 over the group's
 * sublist. It forwards that inner adapter's click string to the one listener set through
 * setOnItemClickListeners. DataHolder fills its view fields through ButterKnife when it is
 * constructed.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.MenuListBean;

import java.util.List;

public class UserMoreAdapter extends RecyclerView.Adapter<UserMoreAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MenuListBean> value;

    public UserMoreAdapter(Context context, List<MenuListBean> value) {
        this.context = context;
        this.value = value;
        this.inflater = LayoutInflater.from(context);

    }

    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public UserMoreAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserMoreAdapter.DataHolder(inflater.inflate(R.layout.item_usermore, parent, false));
    }

    @Override
    public void onBindViewHolder(UserMoreAdapter.DataHolder holder, int position) {
        MenuListBean bean = value.get(position);
        holder.tvName.setText(bean.getName());
        // Only these two group names set an icon; for any other name the image view is not touched
        // here.
        switch (bean.getName()) {
            case "基础管理":
                holder.img.setImageResource(R.mipmap.basic_bg);
                break;
            case "商铺管理":
                holder.img.setImageResource(R.mipmap.user_my_store);
                break;
        }
        // A new layout manager and inner adapter are created on every bind, so the grid shows the
        // sublist of the bean at this position rather than one left from a row the holder showed
        // earlier.
        holder.mRcy.setLayoutManager(new GridLayoutManager(context, 4));
        UserMoreAdapter2 adapter = new UserMoreAdapter2(context,bean.getList());
        holder.mRcy.setAdapter(adapter);
        // The outer listener field is read when a click arrives, not at bind time, so a listener
        // set after rows are bound still receives clicks; with none set, clicks are dropped.
        adapter.setOnItemClickListeners(url -> {
            if(mOnItemClickListeners != null){
                mOnItemClickListeners.setOnItemClickListeners(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(String url);
    }

    class DataHolder extends ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.mRcy)
        RecyclerView mRcy;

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
