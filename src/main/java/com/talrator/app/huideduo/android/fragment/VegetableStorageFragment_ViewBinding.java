/*
 * Looks up the seventeen annotated views of `VegetableStorageFragment` by id and assigns them
 * straight into its fields, then nulls them all in `unbind`. Because the fields are assigned from
 * another class in the same package, none of them can be private. The field types here must match
 * the types declared in the fragment, or the assignments will not compile.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class VegetableStorageFragment_ViewBinding implements Unbinder {
    private VegetableStorageFragment target;

    /**
     * Every view is required. `findRequiredViewAsType` throws when an id is not in the inflated
     * layout or the view is not the requested type, and the message names the field.
     */
    public VegetableStorageFragment_ViewBinding(VegetableStorageFragment target, View source) {
        this.target = target;

        target.tvBigModel = Utils.findRequiredViewAsType(source, R.id.tv_big_model, "field 'tvBigModel'", TextView.class);
        target.tvSmallModel = Utils.findRequiredViewAsType(source, R.id.tv_small_model, "field 'tvSmallModel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etStore = Utils.findRequiredViewAsType(source, R.id.et_store, "field 'etStore'", EditText.class);
        target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
        target.etCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'etCar'", EditText.class);
        // `rbWeight` and `rbCount` are bound as plain `TextView`s, so the fragment can use only
        // `TextView` behaviour on them whatever their layout tag is.
        target.rbWeight = Utils.findRequiredViewAsType(source, R.id.rb_weight, "field 'rbWeight'", TextView.class);
        target.rbCount = Utils.findRequiredViewAsType(source, R.id.rb_count, "field 'rbCount'", TextView.class);
        target.etWeightCount = Utils.findRequiredViewAsType(source, R.id.et_weight_count, "field 'etWeightCount'", EditText.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.etPriceCount = Utils.findRequiredViewAsType(source, R.id.et_price_count, "field 'etPriceCount'", EditText.class);
        // `llCount` and `llWeight` are the `LinearLayout` containers of the count and weight input
        // groups, bound separately from the inputs inside them.
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        // The id name `tvTag` differs in style from the underscore ids above, and it must match
        // the layout exactly for the lookup to succeed.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying `target` to a local and clearing the field first means a repeated `unbind`
        // throws `IllegalStateException` instead of nulling the views twice.
        VegetableStorageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here. A view added to the constructor
        // also needs a line here, or it will stay referenced after unbinding.
        target.tvBigModel = null;
        target.tvSmallModel = null;
        target.tvAddress = null;
        target.etStore = null;
        target.etStoreName = null;
        target.etCar = null;
        target.rbWeight = null;
        target.rbCount = null;
        target.etWeightCount = null;
        target.etCount = null;
        target.etPriceCount = null;
        target.llCount = null;
        target.etWeight = null;
        target.etPrice = null;
        target.llWeight = null;
        target.tvCommit = null;
        target.tvTag = null;
    }
}
