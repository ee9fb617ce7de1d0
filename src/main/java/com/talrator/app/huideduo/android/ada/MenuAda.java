/*
 * Shows AuthMenuBean menus as rows with a name, an icon and a check mark, built on
 * BaseRecyclerAdapter. A tap on the check mark does not change the bean here. Instead it sends the
 * menu id and the current isChecked value, both as strings, to the UpdateMenuListener, so the
 * row's icon changes only when showData binds new values.
 */
package com.talrator.app.huideduo.android.ada;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.AuthMenuBean;
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuAda extends BaseRecyclerAdapter<AuthMenuBean> {


    private AccountManageClodContract.UpdateMenuListener listener;

    public MenuAda(AccountManageClodContract.UpdateMenuListener listener) {
        this.listener = listener;
    }

    List<String> all = new ArrayList<>();

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, final List<AuthMenuBean> list) {
        if (holder instanceof ViewHolder) {
            final AuthMenuBean bean = list.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;


            viewHolder.menu_name.setText(bean.getMenuName());
            // Only menu 45 gets a special icon; other rows get back the drawable the layout gave
            // the row.
            if (bean.getMenuId() == 45) {
                // mContext comes from BaseRecyclerAdapter.
                viewHolder.menu_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sq_kfgl_icon));
            } else {
                viewHolder.menu_img.setImageDrawable(viewHolder.defaultMenuImg);
            }

            // Any isChecked value other than 0 counts as checked.
            if (bean.getIsChecked() == 0) {
                viewHolder.ivState.setImageResource(R.mipmap.icon_unchecked);
            } else {
                viewHolder.ivState.setImageResource(R.mipmap.icon_checked);
            }


            viewHolder.ivState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeat taps are dropped so one update is sent.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Sends the value from before the tap, not a toggled one; menu 45 shown
                    // unchecked sends "45" and "0".
                    listener.updateMenu(bean.getMenuId() + "", bean.getIsChecked() + "");
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_menu;
    }








    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_state)
        ImageView ivState;

        @BindView(R.id.menu_img)
        ImageView menu_img;

        @BindView(R.id.menu_name)
        TextView menu_name;

        Drawable defaultMenuImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Saved once from the inflated layout before any bind, so a recycled row that showed
            // menu 45's icon can get the layout's icon back.
            defaultMenuImg = menu_img.getDrawable();
        }
    }
}
