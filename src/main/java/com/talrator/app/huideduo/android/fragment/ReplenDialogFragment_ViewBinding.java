/*
 * Binds each view field of ReplenDialogFragment in ButterKnife style. The constructor looks up
 * every id under the source view and assigns the result to the matching field. unbind later sets
 * all those fields to null and drops the fragment reference, so the same binder cannot be unbound
 * twice.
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

public class ReplenDialogFragment_ViewBinding implements Unbinder {
  private ReplenDialogFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing from the layout or the view has a different
   * type; the quoted field name appears in that failure.
   */
  public ReplenDialogFragment_ViewBinding(ReplenDialogFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.shopPieces = Utils.findRequiredViewAsType(source, R.id.shop_pieces, "field 'shopPieces'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.normWeight = Utils.findRequiredViewAsType(source, R.id.norm_weight, "field 'normWeight'", RadioButton.class);
    target.normPieces = Utils.findRequiredViewAsType(source, R.id.norm_pieces, "field 'normPieces'", RadioButton.class);
    target.normGadiogroup = Utils.findRequiredViewAsType(source, R.id.norm_gadiogroup, "field 'normGadiogroup'", RadioGroup.class);
    target.normRcy = Utils.findRequiredViewAsType(source, R.id.norm_rcy, "field 'normRcy'", RecyclerView.class);
    target.normNum = Utils.findRequiredViewAsType(source, R.id.norm_num, "field 'normNum'", EditText.class);
    target.normNumText = Utils.findRequiredViewAsType(source, R.id.norm_num_text, "field 'normNumText'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.tv_isoversold = Utils.findRequiredViewAsType(source, R.id.tv_isoversold, "field 'tv_isoversold'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplenDialogFragment target = this.target;
    // The cleared target marks an already-used binder, so a second unbind throws instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.subject = null;
    target.shopPieces = null;
    target.num = null;
    target.normWeight = null;
    target.normPieces = null;
    target.normGadiogroup = null;
    target.normRcy = null;
    target.normNum = null;
    target.normNumText = null;
    target.tvCommit = null;
    target.closeImg = null;
    target.tv_isoversold = null;
  }
}
