/*
 * A RecyclerView view holder that only passes its item view to the superclass.
 */
package com.talrator.app.huideduo.android.bean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreditBean extends RecyclerView.ViewHolder {


    public CreditBean(View view) {
        super(view);

    }
}
