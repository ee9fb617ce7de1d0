/*
 * Shows system notice rows through the three BaseRecyclerAdapter hooks it overrides.
 * getListLayoutId names the row layout, and createViewHolder wraps each row view in a ViewHolder
 * whose fields ButterKnife binds. showData then fills that holder from SystemMsgBean.RowsBean at
 * the given position: poster name as the title, sub poster name as the content, and timea as the
 * time. It also shades alternate rows.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.SystemMsgBean;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 系统通知
 */
public class NotifyMessageAda extends BaseRecyclerAdapter<SystemMsgBean.RowsBean> {
    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<SystemMsgBean.RowsBean> list) {
        // The instanceof check leaves holders of any other type untouched.
        if (holder instanceof ViewHolder) {
            // Even positions get the home_bg colour and odd positions get white, so rows 0, 2 and
            // 4 are shaded.
            if (position%2==0){
                ((ViewHolder) holder).llBg.setBackground(ResourcesUtils.getDrawable(R.color.home_bg));
            }else {
                ((ViewHolder) holder).llBg.setBackground(ResourcesUtils.getDrawable(R.color.white));
            }
            ((ViewHolder) holder).tvTitle.setText(list.get(position).getPoster_name());
            ((ViewHolder) holder).tvContent.setText(list.get(position).getSub_poster_name());
            ((ViewHolder) holder).tvTime.setText(list.get(position).getTimea());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * Binding in the constructor means every field is ready before showData first reads it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This layout must contain ll_bg, tv_title, tv_content and tv_time, which the ViewHolder
     * requires.
     */
    @Override
    public int getListLayoutId() {
        return R.layout.item_notify_message;
    }
}
