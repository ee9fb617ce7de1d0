/*
 * Connects the views of ChangeDelclareInfoActivity's layout to the activity's fields, and later
 * releases them. The two-argument constructor looks up each required view by id under a source
 * view and casts it to the field's type. Six of these views are etIntoTime, tvLogin, llBack,
 * etCarP, etCarC and etCarNo. For each of them the constructor also keeps the View in a private
 * field and installs a click listener that forwards to target.onViewClicked. unbind may run only
 * once: it nulls every bound field on the activity, detaches those six listeners and drops the
 * references kept here.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.gallery.RoundedImageView;

/**
 * While target is non-null the binding is live; unbind sets it to null, and that null is how a
 * repeated unbind is detected.
 */
public class ChangeDelclareInfoActivity_ViewBinding implements Unbinder {
    private ChangeDelclareInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener from the etIntoTime view. The next five
     * View fields do the same for tvLogin, llBack, etCarP, etCarC and etCarNo, in that order.
     */
    private View view7f090122;

    private View view7f090473;

    private View view7f09020c;

    private View view7f090120;

    private View view7f09011e;

    private View view7f09011f;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's window when this runs. That means the content view must already be set.
     */
    public ChangeDelclareInfoActivity_ViewBinding(ChangeDelclareInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string names the field, and the listener method where there is one. That
     * name appears in the error that Utils raises when an id is missing or the view cannot be
     * cast, so a layout change fails here rather than at first use.
     */
    public ChangeDelclareInfoActivity_ViewBinding(final ChangeDelclareInfoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;
        target.SpCarType = Utils.findRequiredViewAsType(source, R.id.SpCarType, "field 'SpCarType'", TextView.class);
        target.SpCarModel = Utils.findRequiredViewAsType(source, R.id.SpCarModel, "field 'SpCarModel'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        // The view is looked up once and then cast, instead of using findRequiredViewAsType. This
        // is because the same View object must also be stored for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.etIntoTime, "field 'etIntoTime' and method 'onViewClicked'");
        target.etIntoTime = Utils.castView(view, R.id.etIntoTime, "field 'etIntoTime'", TextView.class);
        view7f090122 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain fields with no listener: the class passed in must match, or be a supertype of, the
        // view actually declared in the layout, or the cast fails when the binding is built.
        target.tvTotalsMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalsMoney, "field 'tvTotalsMoney'", TextView.class);
        target.tvSmallModel = Utils.findRequiredViewAsType(source, R.id.tvSmallModel, "field 'tvSmallModel'", TextView.class);
        target.tvBigModel = Utils.findRequiredViewAsType(source, R.id.tvBigModel, "field 'tvBigModel'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAddressSelector = Utils.findRequiredViewAsType(source, R.id.tvAddressSelector, "field 'tvAddressSelector'", LinearLayout.class);
        target.iconHeadPic = Utils.findRequiredViewAsType(source, R.id.iconHeadPic, "field 'iconHeadPic'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvDaclareType = Utils.findRequiredViewAsType(source, R.id.tvDaclareType, "field 'tvDaclareType'", TextView.class);
        // tvTime is bound as an ImageView, so the activity's field must be declared with a type
        // that accepts an ImageView.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tvNumUnit, "field 'tvNumUnit'", TextView.class);
        target.tvGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvGoodsWeightUnit, "field 'tvGoodsWeightUnit'", TextView.class);
        target.tvTotalGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvTotalGoodsWeightUnit, "field 'tvTotalGoodsWeightUnit'", TextView.class);
        target.etUnitNum = Utils.findRequiredViewAsType(source, R.id.etUnitNum, "field 'etUnitNum'", EditText.class);
        target.etUnitWeight = Utils.findRequiredViewAsType(source, R.id.etUnitWeight, "field 'etUnitWeight'", EditText.class);
        // etTotalWeight is bound as a TextView, while etUnitNum and etUnitWeight above are bound
        // as EditText.
        target.etTotalWeight = Utils.findRequiredViewAsType(source, R.id.etTotalWeight, "field 'etTotalWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.etCarP, "field 'etCarP' and method 'onViewClicked'");
        target.etCarP = Utils.castView(view, R.id.etCarP, "field 'etCarP'", TextView.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.etCarC, "field 'etCarC' and method 'onViewClicked'");
        target.etCarC = Utils.castView(view, R.id.etCarC, "field 'etCarC'", TextView.class);
        view7f09011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.etCarNo, "field 'etCarNo' and method 'onViewClicked'");
        target.etCarNo = Utils.castView(view, R.id.etCarNo, "field 'etCarNo'", TextView.class);
        view7f09011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tvMarketName, "field 'tvMarketName'", TextView.class);
        target.MatketNo = Utils.findRequiredViewAsType(source, R.id.MatketNo, "field 'MatketNo'", TextView.class);
        target.llTotalWeight = Utils.findRequiredViewAsType(source, R.id.llTotalWeight, "field 'llTotalWeight'", LinearLayout.class);
        target.etStreetDetails = Utils.findRequiredViewAsType(source, R.id.etStreetDetails, "field 'etStreetDetails'", EditText.class);
        target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
        target.llGoodsWeight = Utils.findRequiredViewAsType(source, R.id.llGoodsWeight, "field 'llGoodsWeight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work, so a
        // second call sees null and throws instead of clearing things twice.
        ChangeDelclareInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer holds its view tree through them once
        // the binding is released.
        target.SpCarType = null;
        target.SpCarModel = null;
        target.llTop = null;
        target.etIntoTime = null;
        target.tvLogin = null;
        target.tvTotalsMoney = null;
        target.tvSmallModel = null;
        target.tvBigModel = null;
        target.tvUnit = null;
        target.tvAddress = null;
        target.tvAddressSelector = null;
        target.iconHeadPic = null;
        target.tvName = null;
        target.tvType = null;
        target.tvDaclareType = null;
        target.tvTime = null;
        target.tvTag = null;
        target.tvNumUnit = null;
        target.tvGoodsWeightUnit = null;
        target.tvTotalGoodsWeightUnit = null;
        target.etUnitNum = null;
        target.etUnitWeight = null;
        target.etTotalWeight = null;
        target.llBack = null;
        target.etCarP = null;
        target.etCarC = null;
        target.etCarNo = null;
        target.tvMarketName = null;
        target.MatketNo = null;
        target.llTotalWeight = null;
        target.etStreetDetails = null;
        target.sc = null;
        target.llGoodsWeight = null;

        // The listeners are removed because each anonymous listener captures target. If they
        // stayed attached, the views would keep the activity reachable. setOnClickListener is
        // called on each stored view before it is dropped.
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
        view7f09011f.setOnClickListener(null);
        view7f09011f = null;
    }
}
