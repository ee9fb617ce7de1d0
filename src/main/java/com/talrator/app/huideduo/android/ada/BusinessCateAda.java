/*
 * Lists business categories on top of BaseRecyclerAdapter, which takes the layout id, the holder
 * factory and the per-row binding from the three overrides here. Each row shows the category name,
 * and its selected state follows the bean's isSelecte flag.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.BussinessTypeBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class BusinessCateAda extends BaseRecyclerAdapter<BussinessTypeBean> {

    @Override
    public void showData(BaseRecyclerViewHolder baseHolder, int position, List<BussinessTypeBean> mListBeans) {
        // The holder is only filled when it is this class's ViewHolder; any other holder is left
        // as is.
        if (baseHolder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) baseHolder;
            viewHolder.tvName.setText(mListBeans.get(position).getCc_name());
            // Copies the bean's isSelecte flag into the view's selected state. After the flag
            // changes, the row must be rebound to show it.
            viewHolder.tvName.setSelected(mListBeans.get(position).isSelecte());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_business_cate;
    }

    class ViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
