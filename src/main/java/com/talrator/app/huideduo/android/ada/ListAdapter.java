/*
 * Shows an array of image URLs as rows and loads each URL into its row's ImageView with Glide. A
 * tapped row hands its URL to the onItemClick callback if one is set. The row count is the array
 * length, and the array can only be set through a constructor.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrator.app.huideduo.android.R;

//简单适配器 点击返回图片url
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    private Context mContext;
    private String[] picUrls;
    private onItemClick clickCb;

    public ListAdapter(Context mContext, String[] picUrls) {
        this.mContext = mContext;
        this.picUrls = picUrls;
    }

    /**
     * Starts with an empty URL array, so the list shows no rows.
     */
    public ListAdapter(Context mContext, onItemClick clickCb) {
        this.mContext = mContext;
        this.clickCb = clickCb;
        this.picUrls = new String[0];
    }

    /**
     * Taps read the field when they happen, so rows that are already bound use the new callback
     * too.
     */
    public void setOnClickLstn(onItemClick clickCb) {
        this.clickCb = clickCb;
    }

    public interface onItemClick {
        void clickItem(String pic);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the click listener so each row reports its own URL; rebinding a recycled row
        // replaces the listener.
        String pics = picUrls[position];
        Glide.with(mContext).load(pics).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows built with the array constructor have no callback until setOnClickLstn is
                // called, so their taps do nothing.
                if(clickCb != null) {
                    clickCb.clickItem(pics);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when built with the callback-only constructor.
        return picUrls.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }


}
