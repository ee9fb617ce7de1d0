/*
 * A RecyclerView view holder whose constructor only hands its view to the superclass.
 */
package com.talrator.app.huideduo.android.bean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EbillBean extends RecyclerView.ViewHolder {


    public EbillBean(View view) {
        super(view);

    }
}
