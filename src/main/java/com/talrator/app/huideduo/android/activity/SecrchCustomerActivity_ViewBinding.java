/*
 * Links the search screen's list, refresh layout, search box and back button from the layout to
 * the activity's fields. unbind clears these links and removes the click handler.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class SecrchCustomerActivity_ViewBinding implements Unbinder {
  private SecrchCustomerActivity target;

  private View lBackView;

  public SecrchCustomerActivity_ViewBinding(SecrchCustomerActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SecrchCustomerActivity_ViewBinding(final SecrchCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the view to exist with the given type, and the quoted text names the field
    // in the error raised when it does not.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lBack, "method 'onViewClicked'");
    lBackView = view;
    // The back button goes through a debouncing listener, so rapid repeat taps call onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecrchCustomerActivity target = this.target;
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.Fresh = null;
    target.tvTitle = null;

    // Removes the click listener so the back view no longer calls into the activity.
    lBackView.setOnClickListener(null);
    lBackView = null;
  }
}
