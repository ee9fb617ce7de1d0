/*
 * Read-only picture strip: one item per URL in the given list, each loaded with GlideLoadUtil into
 * a RoundedImageView inflated from item_pic2, with no add tile and no click handling.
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

public class PictureSelectorAdapter2 extends RecyclerView.Adapter<PictureSelectorAdapter2.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> value;
    public PictureSelectorAdapter2(Context context, List<String> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_pic2, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        // Position and list index match one to one, so the list must not shrink between counting
        // and binding without a notify call.
        GlideLoadUtil.loadNormalImage(holder.ivPhoto1,value.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the list passed to the constructor on every call rather than
        // caching it.
        return value.size();
    }

    class DataHolder extends ViewHolder {
        RoundedImageView ivPhoto1;
        private DataHolder(View view) {
            super(view);
            ivPhoto1 = view.findViewById(R.id.iv_photo1);


        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
