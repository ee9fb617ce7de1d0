/*
 * Lists spec values as selectable text items by overriding three hooks of BaseRecyclerAdapter: the
 * row layout id, the holder factory and showData. Each row inflates item_spece. showData copies
 * the entry's value text and its selection flag into the row's single TextView.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.SpeceDetialBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

/**
 * description：规格
 */

public class SoeceListAda extends BaseRecyclerAdapter<SpeceDetialBean.DataBean> {

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<SpeceDetialBean.DataBean> list) {
        // A holder of any other type is skipped rather than cast, which would otherwise throw
        // ClassCastException.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        vh.speceItem.setText(list.get(position).getSpecsVal());
        // Sets the view's selected state from the bean's flag; a change to that flag appears only
        // after this row is bound again.
        vh.speceItem.setSelected(list.get(position).isSelect());
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_spece;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.spece_item)
        TextView speceItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
