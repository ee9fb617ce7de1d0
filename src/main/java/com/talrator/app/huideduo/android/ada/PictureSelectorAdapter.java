/*
 * Picture picker grid backed by a list of image URLs with an upper count, mPiclength. While the
 * list is shorter than the limit, position 0 is an add tile whose click goes to the listener, and
 * the pictures follow shifted by one. Once the list size equals the limit, the add tile
 * disappears. Each picture has a close view that removes its URL from the same list and redraws.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.view.gallery.RoundedImageView;

import java.util.List;

public class PictureSelectorAdapter extends RecyclerView.Adapter<PictureSelectorAdapter.DataHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListeners mOnItemClickListeners;
    private List<String> value;
    private int index = -1;
    /**
     * Records the type last returned by getItemViewType; binding reads the holder's own type
     * instead.
     */
    private int MARK;

    private final int TOP =1;
    private final int DATA =2;
    /**
     * Maximum number of pictures; the add tile hides only when the list size equals it exactly.
     */
    private int mPiclength;
    public PictureSelectorAdapter(Context context, List<String> value,int mPiclength) {
        this.context = context;
        this.value = value;
        this.mPiclength=mPiclength;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Picks the layout by the viewType argument; an unexpected type returns null.
        switch (i){
            case TOP:
                return new DataHolder(inflater.inflate(R.layout.item_picselector, viewGroup, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_pic, viewGroup, false));
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // The leading "add" item is shown only while the picture limit is not reached
        if (value.size()==mPiclength){
            MARK=DATA;
            return MARK;
        }
        if(position==0){
            MARK=TOP;
            return MARK;
        }else{
            MARK=DATA;
            return MARK;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TOP:
                holder.llPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener must be set before the add tile is tapped, because the call
                        // has no null check.
                        mOnItemClickListeners.setOnItemClickListeners();
                    }
                });
                break;
            case DATA:
                 // Shifts past the add tile: with a limit of 3 and two URLs, positions 1 and 2
                 // read indexes 0 and 1; with three URLs, position 2 reads index 2 directly.
                 if(value.size()!=mPiclength){
                     position=position-1;
                 }
                final String url = value.get(position);
                GlideLoadUtil.loadNormalImage(holder.ivPhoto1, url);
                // The shifted index is captured so the close handler removes the URL this row
                // showed when it was bound.
                final int mark = position;
                holder.ivPhotoClose.setOnClickListener(view -> {
                    // Removal changes the list passed to the constructor; notifyDataSetChanged
                    // recounts the items, so dropping below the limit brings the add tile back.
                    value.remove(mark);
                    notifyDataSetChanged();
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // With a limit of 3, two URLs give 3 items (add tile plus two) and three URLs give 3 items
        // with no add tile.
        if(value.size()==mPiclength){
            return value.size();
        }else{
            return value.size()+1;
        }
    }

    class DataHolder extends ViewHolder {
        RoundedImageView ivPhoto1,ivPhoto2;
        ImageView ivPhotoClose,ivPhotoClose2;
        FrameLayout llPhoto;
        private DataHolder(View view) {
            super(view);
            // Fields are chosen by the root id of the inflated layout; a view with neither id
            // leaves all fields null.
            switch (view.getId()){
                case R.id.llPic:
                    ivPhoto1 = view.findViewById(R.id.iv_photo1);
                    ivPhotoClose = view.findViewById(R.id.iv_photo_close);
                    break;
                case R.id.llPicSelector:
                    ivPhoto2 = view.findViewById(R.id.iv_photo1);
                    ivPhotoClose2 = view.findViewById(R.id.iv_photo_close);
                    llPhoto = view.findViewById(R.id.ll_photo1);
                    break;
            }


        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners();

    }
}
