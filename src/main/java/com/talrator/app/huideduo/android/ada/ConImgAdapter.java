/*
 * Shows a list of image URLs as image previews. Each item inflates one image layout, and Glide
 * loads the URL at that position into it. The list is stored by reference, so changes the caller
 * makes later appear only after the adapter is notified.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrator.app.huideduo.android.R;

import java.util.List;

public class ConImgAdapter extends RecyclerView.Adapter<ConImgAdapter.ViewHolder> {
    private Context context;
    private List<String> imgurls; //预览图数据

    @Override
    public ConImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_img_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is always within 0..getItemCount()-1, so this lookup relies on the list not
        // shrinking before a notify.
        String imgurl = imgurls.get(position);
        Log.e("aaaaaa","coloritem:"+imgurl);
        // Glide clears any earlier request on a reused ImageView before starting this one, so a
        // recycled row does not keep an old image.
        Glide.with(context).load(imgurl).into(holder.img_view);
    }

    @Override
    public int getItemCount() {
        return imgurls.size();
    }

    /**
     * Both arguments are kept as given. The context serves every Glide load, and the list serves
     * every lookup and count.
     */
    public ConImgAdapter(Context context, List<String> imgurls) {
        this.context = context;
        this.imgurls = imgurls;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View imgView;
        ImageView img_view; //图片预览容器

        public ViewHolder(View view) {
            super(view);
            imgView = view;
            img_view =view.findViewById(R.id.img_view);
        }
    }
}
