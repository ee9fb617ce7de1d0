/*
 * Shows order photos in a RecyclerView built on BaseRecyclerAdapter. Each row from getListLayoutId
 * is wrapped by createViewHolder in a ViewHolder with a ButterKnife-bound ImageView. showData
 * passes the photo's doc_url for position i to GlideLoadUtil to load into that view.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderPhtotBean;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class OrderPhotoAda extends BaseRecyclerAdapter<OrderPhtotBean> {


    @Override
    public void showData(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<OrderPhtotBean> list) {
        // There is no empty-list check here, unlike the other adapters. Position i must already be
        // inside the list.
        if(baseRecyclerViewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
            // Loading is handed to GlideLoadUtil, so the image may appear after this method
            // returns.
            GlideLoadUtil.loadNormalImage(holder.ivPhoto,list.get(i).getDoc_url());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_order_photo;
    }
}
