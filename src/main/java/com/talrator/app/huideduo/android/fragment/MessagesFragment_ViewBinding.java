package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MessagesFragment_ViewBinding implements Unbinder {
    private MessagesFragment target;

    public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCollTime = Utils.findRequiredViewAsType(source, R.id.tv_coll_time, "field 'tvCollTime'", TextView.class);
        target.tvCollCount = Utils.findRequiredViewAsType(source, R.id.tv_coll_count, "field 'tvCollCount'", TextView.class);
        target.llColl = Utils.findRequiredViewAsType(source, R.id.ll_coll, "field 'llColl'", LinearLayout.class);
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
        target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
        target.tvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'tvNotifyCount'", TextView.class);
        target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
        target.tvUnpayTime = Utils.findRequiredViewAsType(source, R.id.tv_unpay_time, "field 'tvUnpayTime'", TextView.class);
        target.tvUnpayCount = Utils.findRequiredViewAsType(source, R.id.tv_unpay_count, "field 'tvUnpayCount'", TextView.class);
        target.llUnpay = Utils.findRequiredViewAsType(source, R.id.ll_unpay, "field 'llUnpay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessagesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolbar = null;
        target.tvCollTime = null;
        target.tvCollCount = null;
        target.llColl = null;
        target.tvNotify = null;
        target.tvNotifyTime = null;
        target.tvNotifyCount = null;
        target.llNotify = null;
        target.tvUnpayTime = null;
        target.tvUnpayCount = null;
        target.llUnpay = null;
    }
}
