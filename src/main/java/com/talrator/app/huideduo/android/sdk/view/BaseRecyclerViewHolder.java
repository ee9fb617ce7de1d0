/*
 * Holder type that BaseRecyclerAdapter passes to showData; it adds nothing to
 * RecyclerView.ViewHolder.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder base for the BaseRecyclerAdapter lists; subclasses bind their views with ButterKnife.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
