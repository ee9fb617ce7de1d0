/*
 * ButterKnife binding for AccountManaActivity. It finds the toolbar, the list and the refresh
 * layout by ID, checks each type and stores them in the activity's fields. unbind nulls them and
 * throws if called twice.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AccountManaActivity_ViewBinding implements Unbinder {
  private AccountManaActivity target;

  public AccountManaActivity_ViewBinding(AccountManaActivity target) {
    // Uses the decor view as the search root for the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManaActivity_ViewBinding(AccountManaActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has a different type, naming the field in the error.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountManaActivity target = this.target;
    // Bindings can be cleared only once; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.rcy = null;
    target.Fresh = null;
  }
}
