/*
 * Connects each @BindView field of LineDialogFragment to its view in the inflated layout, and
 * clears them again. The constructor does every lookup at once when ButterKnife.bind runs, and
 * unbind nulls every field so the fragment no longer holds the views.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class LineDialogFragment_ViewBinding implements Unbinder {
  private LineDialogFragment target;

  /**
   * Each lookup finds the id within source and casts it to the declared type; the description
   * string names the field in the error thrown when a view is missing or has another type.
   */
  public LineDialogFragment_ViewBinding(LineDialogFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.shopPieces = Utils.findRequiredViewAsType(source, R.id.shop_pieces, "field 'shopPieces'", TextView.class);
    target.normWeight = Utils.findRequiredViewAsType(source, R.id.norm_weight, "field 'normWeight'", RadioButton.class);
    target.normPieces = Utils.findRequiredViewAsType(source, R.id.norm_pieces, "field 'normPieces'", RadioButton.class);
    target.normGadiogroup = Utils.findRequiredViewAsType(source, R.id.norm_gadiogroup, "field 'normGadiogroup'", RadioGroup.class);
    target.normRcy = Utils.findRequiredViewAsType(source, R.id.norm_rcy, "field 'normRcy'", RecyclerView.class);
    target.normNum = Utils.findRequiredViewAsType(source, R.id.norm_num, "field 'normNum'", EditText.class);
    target.normNumText = Utils.findRequiredViewAsType(source, R.id.norm_num_text, "field 'normNumText'", TextView.class);
    target.normPrice = Utils.findRequiredViewAsType(source, R.id.norm_price, "field 'normPrice'", EditText.class);
    target.normPriceText = Utils.findRequiredViewAsType(source, R.id.norm_price_text, "field 'normPriceText'", TextView.class);
    target.forName = Utils.findRequiredViewAsType(source, R.id.for_name, "field 'forName'", TextView.class);
    target.normMoney = Utils.findRequiredViewAsType(source, R.id.norm_money, "field 'normMoney'", TextView.class);
    target.normCommit = Utils.findRequiredViewAsType(source, R.id.norm_commit, "field 'normCommit'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LineDialogFragment target = this.target;
    // Unbind works once: target is cleared first, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.subject = null;
    target.shopPieces = null;
    target.normWeight = null;
    target.normPieces = null;
    target.normGadiogroup = null;
    target.normRcy = null;
    target.normNum = null;
    target.normNumText = null;
    target.normPrice = null;
    target.normPriceText = null;
    target.forName = null;
    target.normMoney = null;
    target.normCommit = null;
    target.closeImg = null;
  }
}
