/*
 * Connects GroupDetailsActivity's annotated fields to views found under a root view and routes
 * tvName clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling
 * the fields and detaching the listener, and a second unbind throws.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
	private GroupDetailsActivity target;

	/**
	 * Kept only so unbind can remove the click listener.
	 */
	private View tvNameView;

	public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
		// Without an explicit root, views are looked up from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
		this.target = target;

		View view;
		target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
		// The description string is used in the exception thrown when the required view is
		// missing.
		view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
		target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
		tvNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
		target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
		target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
		target.rcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'rcy'", BottomRecyclerView.class);
		target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
	}

	@Override
	public void unbind() {
		GroupDetailsActivity target = this.target;
		// The target is cleared first, so a repeated call fails here instead of nulling the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tmToolBar = null;
		target.tvName = null;
		target.tvDiscount = null;
		target.llTop = null;
		target.rcy = null;
		target.Fresh = null;

		// Removing the listener drops the click listener's reference to the target.
		tvNameView.setOnClickListener(null);
		tvNameView = null;

	}
}
