/*
 * Looks up each view field of DeclareLogActivity by id under a root view, assigns it, and sets the
 * fields back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as the root. unbind() may run only once.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

/**
 * Created by ButterKnife.bind in DeclareLogActivity.onCreate; it holds the activity until
 * unbind().
 */
public class DeclareLogActivity_ViewBinding implements Unbinder {
	private DeclareLogActivity target;

	public DeclareLogActivity_ViewBinding(DeclareLogActivity target) {
		// The decor view is the search root, so the activity's layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public DeclareLogActivity_ViewBinding(DeclareLogActivity target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or the view is not the stated class. The quoted
		// text names the field in that error.
		target.mRcyTag = Utils.findRequiredViewAsType(source, R.id.mRcyTag, "field 'mRcyTag'", RecyclerView.class);
		target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
		target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
		target.tmToolbar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolbar'", TMBlueToolbar.class);
		// The view with id tabLayout is stored in the talTop field.
		target.talTop = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'talTop'", TabLayout.class);
		target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
		target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
		target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
		target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
	}

	@Override
	public void unbind() {
		DeclareLogActivity target = this.target;
		// A second unbind() call throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every view field the constructor assigned.
		target.mRcyTag = null;
		target.llRight = null;
		target.tvNums = null;
		target.tmToolbar = null;
		target.talTop = null;
		target.drawer = null;
		target.etSearch = null;
		target.tvTimeStart = null;
		target.tvTimeEnd = null;
		target.tvReset = null;
		target.tvConfirm = null;
	}
}
