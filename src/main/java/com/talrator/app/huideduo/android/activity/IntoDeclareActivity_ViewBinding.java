/*
 * Wires an IntoDeclareActivity's views into its fields and sends clicks on six of them
 * (etIntoTime, tvLogin, llBack, etCarP, etCarC, etCarNo) to the activity's onViewClicked, then
 * undoes that wiring in unbind. The constructor looks up each view by resource id under a root
 * view and fails at once if an id is missing or the view is not of the expected type. Views that
 * get a click listener are also kept in private fields, so that unbind can detach the listener
 * after the activity's own fields are cleared. Call unbind only once, when the activity no longer
 * needs its views, because a second call throws.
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

public class IntoDeclareActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null while the bindings are live and is set to null by
     * the first unbind call.
     */
    private IntoDeclareActivity target;

    /**
     * These references exist only so unbind can remove the click listeners. The activity's own
     * fields for the same views are nulled separately.
     */
    private View etIntoTimeView;
    private View tvLoginView;
    private View llBackView;
    private View etCarPView;
    private View etCarCView;
    private View etCarNoView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window. The content view must already be set, or the required lookups fail.
     */
    public IntoDeclareActivity_ViewBinding(IntoDeclareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `source` is the root view under which every id is looked up. target is final because each
     * anonymous listener below captures it.
     */
    public IntoDeclareActivity_ViewBinding(final IntoDeclareActivity target, View source) {
        this.target = target;

        // This local is reused for each view that needs both a field and a click listener.
        View view;
        target.SpCarType = Utils.findRequiredViewAsType(source, R.id.SpCarType, "field 'SpCarType'", TextView.class);
        target.SpCarModel = Utils.findRequiredViewAsType(source, R.id.SpCarModel, "field 'SpCarModel'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        // Clickable views are found first and then cast, instead of using findRequiredViewAsType.
        // The error text names both the field and the method, so a missing id reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.etIntoTime, "field 'etIntoTime' and method 'onViewClicked'");
        target.etIntoTime = Utils.castView(view, R.id.etIntoTime, "field 'etIntoTime'", TextView.class);
        etIntoTimeView = view;
        // All six listeners forward to the same onViewClicked, so the activity has to tell the
        // views apart by the View it receives. The debouncing listener drops a click that arrives
        // while an earlier debounced click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views get a field only and no listener, until llBack below.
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
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tvNumUnit, "field 'tvNumUnit'", TextView.class);
        target.tvGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvGoodsWeightUnit, "field 'tvGoodsWeightUnit'", TextView.class);
        target.tvTotalGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvTotalGoodsWeightUnit, "field 'tvTotalGoodsWeightUnit'", TextView.class);
        target.etUnitNum = Utils.findRequiredViewAsType(source, R.id.etUnitNum, "field 'etUnitNum'", EditText.class);
        target.etUnitWeight = Utils.findRequiredViewAsType(source, R.id.etUnitWeight, "field 'etUnitWeight'", EditText.class);
        target.etTotalWeight = Utils.findRequiredViewAsType(source, R.id.etTotalWeight, "field 'etTotalWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etCarP, "field 'etCarP' and method 'onViewClicked'");
        target.etCarP = Utils.castView(view, R.id.etCarP, "field 'etCarP'", TextView.class);
        etCarPView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etCarC, "field 'etCarC' and method 'onViewClicked'");
        target.etCarC = Utils.castView(view, R.id.etCarC, "field 'etCarC'", TextView.class);
        etCarCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etCarNo, "field 'etCarNo' and method 'onViewClicked'");
        target.etCarNo = Utils.castView(view, R.id.etCarNo, "field 'etCarNo'", TextView.class);
        etCarNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tvMarketName, "field 'tvMarketName'", TextView.class);
        target.MatketNo = Utils.findRequiredViewAsType(source, R.id.MatketNo, "field 'MatketNo'", TextView.class);
        target.etStreetDetails = Utils.findRequiredViewAsType(source, R.id.etStreetDetails, "field 'etStreetDetails'", EditText.class);
        target.llTop1 = Utils.findRequiredViewAsType(source, R.id.llTop1, "field 'llTop1'", LinearLayout.class);
        target.llGoodsWeight = Utils.findRequiredViewAsType(source, R.id.llGoodsWeight, "field 'llGoodsWeight'", LinearLayout.class);
        target.llTotalWeight = Utils.findRequiredViewAsType(source, R.id.llTotalWeight, "field 'llTotalWeight'", LinearLayout.class);
        // sc is the last binding. Any view added to this list also needs a matching null
        // assignment in unbind.
        target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so the check and the clearing happen before any of the
        // activity's fields are touched.
        IntoDeclareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind fail with the exception above.
        this.target = null;

        // Nulling each bound field means the activity stops holding references to views that
        // unbind has released.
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
        target.etStreetDetails = null;
        target.llTop1 = null;
        target.llGoodsWeight = null;
        target.llTotalWeight = null;
        target.sc = null;

        // Each listener is an anonymous class that holds the activity. If the listeners were left
        // attached, the views would keep the activity reachable, so they are removed before the
        // saved view references are dropped.
        etIntoTimeView.setOnClickListener(null);
        etIntoTimeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        etCarPView.setOnClickListener(null);
        etCarPView = null;
        etCarCView.setOnClickListener(null);
        etCarCView = null;
        etCarNoView.setOnClickListener(null);
        etCarNoView = null;
    }
}
