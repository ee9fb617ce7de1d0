/*
 * Shows one image per URL string in the given list, loading each into a RoundedImageView through
 * GlideLoadUtil; the item count is simply the list size.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.view.gallery.RoundedImageView;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.DataHolder> {
    private Context context;
    /**
     * The list passed in is kept by reference, so changes to it appear only after the adapter is
     * notified.
     */
    private List<String> value;
    private LayoutInflater inflater;
    public PicAdapter(Context context, List<String> value){
        this.context=context;
        this.value=value;
        inflater= LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_showpic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
         // Each position maps straight to the same list index; there is no header or footer slot.
         String url=value.get(position);
         GlideLoadUtil.loadNormalImage(holder.ivPhoto1,url);
    }

    @Override
    public int getItemCount() {
        return value.size();
    }
    class DataHolder extends ViewHolder {
        RoundedImageView ivPhoto1;
        private DataHolder(View view) {
            super(view);
            // The image view is looked up once per holder, so binding only swaps the URL.
            ivPhoto1=view.findViewById(R.id.iv_photo1);

        }
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
