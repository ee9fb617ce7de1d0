/*
 * Looks up each view field of DeclareExceptionActivity by id under a root view, assigns it, and
 * sets the fields back to null on unbind. The one-argument constructor passes the activity
 * window's decor view to the two-argument constructor, which does all the lookups. The binding
 * keeps the activity in target until unbind(), which may run only once.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.gallery.RoundedImageView;

/**
 * Unbinder for DeclareExceptionActivity. Each view field the constructor assigns is set back to
 * null in unbind().
 */
public class DeclareExceptionActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind(). unbind() treats null as meaning the bindings are
	 * already cleared.
	 */
	private DeclareExceptionActivity target;

	public DeclareExceptionActivity_ViewBinding(DeclareExceptionActivity target) {
		// Uses the decor view as the search root, so the activity's content view must already be
		// set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public DeclareExceptionActivity_ViewBinding(DeclareExceptionActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is not found under source or the view is not of
		// the given class. The quoted field text names the field in that error. The toolbar with
		// id tmToolBar is stored in llBack as a TMBlueToolbar.
		target.llBack = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'llBack'", TMBlueToolbar.class);
		target.iconHeadPic = Utils.findRequiredViewAsType(source, R.id.iconHeadPic, "field 'iconHeadPic'", RoundedImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
		target.tvDaclareType = Utils.findRequiredViewAsType(source, R.id.tvDaclareType, "field 'tvDaclareType'", TextView.class);
		target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tvFreeTime, "field 'tvFreeTime'", TextView.class);
		target.tvNotFreeTime = Utils.findRequiredViewAsType(source, R.id.tvNotFreeTime, "field 'tvNotFreeTime'", TextView.class);
		target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
		target.tvintoTime = Utils.findRequiredViewAsType(source, R.id.tvintoTime, "field 'tvintoTime'", TextView.class);
		target.tvSmallModel = Utils.findRequiredViewAsType(source, R.id.tvSmallModel, "field 'tvSmallModel'", TextView.class);
		target.tvBigModel = Utils.findRequiredViewAsType(source, R.id.tvBigModel, "field 'tvBigModel'", TextView.class);
		target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
		target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
		target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
		// The two container fields, llBottom and llTop, are bound as LinearLayout. The other
		// fields are bound as TextView, apart from the toolbar and RoundedImageView.
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
		target.tvUnitWeight = Utils.findRequiredViewAsType(source, R.id.tvUnitWeight, "field 'tvUnitWeight'", TextView.class);
		target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
		target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
		target.tvCarType2 = Utils.findRequiredViewAsType(source, R.id.tvCarType2, "field 'tvCarType2'", TextView.class);
		target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tvCardId, "field 'tvCardId'", TextView.class);
		target.tvTotalPayMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalPayMoney, "field 'tvTotalPayMoney'", TextView.class);
		target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
		target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		DeclareExceptionActivity target = this.target;
		// A second unbind() call fails here instead of silently clearing fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The binding's own reference is dropped before the activity fields are cleared, so the
		// binding no longer holds the activity.
		this.target = null;

		// Clears the activity's references to the bound views, mirroring the assignments made in
		// the constructor.
		target.llBack = null;
		target.iconHeadPic = null;
		target.tvName = null;
		target.add = null;
		target.tvType = null;
		target.tvDaclareType = null;
		target.tvFreeTime = null;
		target.tvNotFreeTime = null;
		target.tvTotalMoney = null;
		target.tvintoTime = null;
		target.tvSmallModel = null;
		target.tvBigModel = null;
		target.tvUnit = null;
		target.tvFrom = null;
		target.tvGoodsNum = null;
		target.llBottom = null;
		target.tvUnitWeight = null;
		target.tvTotalWeight = null;
		target.tvCarType = null;
		target.tvCarType2 = null;
		target.tvCardId = null;
		target.tvTotalPayMoney = null;
		target.tvPay = null;
		target.llTop = null;
	}
}
