/*
 * Binds LoginTActivity's annotated fields to views found by id, routes both document links to its
 * OnClick, and undoes all of it on unbind. Every lookup is required, so the content view must
 * already be set and a layout missing any of these ids fails when the binding is built.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class LoginTActivity_ViewBinding implements Unbinder {
  private LoginTActivity target;

  /**
   * Kept so unbind can remove the click listeners. The other views are reached through the
   * target's fields instead.
   */
  private View xieyiBtnView;

  private View yinsiBtnView;

  /**
   * Searches from the window's decor view, so any view in the activity's hierarchy can match.
   */
  public LoginTActivity_ViewBinding(LoginTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginTActivity_ViewBinding(final LoginTActivity target, View source) {
    this.target = target;

    View view;
    target.logintBtn = Utils.findRequiredViewAsType(source, R.id.logint_btn, "field 'logintBtn'", LinearLayout.class);
    target.logintPhoneBtn = Utils.findRequiredViewAsType(source, R.id.logint_phone_btn, "field 'logintPhoneBtn'", ImageView.class);
    target.flayoutt = Utils.findRequiredViewAsType(source, R.id.flayoutt, "field 'flayoutt'", FrameLayout.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.wechatText = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'wechatText'", TextView.class);
    target.tongyiChk = Utils.findRequiredViewAsType(source, R.id.logint_checkbox, "field 'tongyiChk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.logint_xieyi_btn, "method 'OnClick'");
    xieyiBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, in addition to the fast-click
    // check inside showXY.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logint_yinsi_btn, "method 'OnClick'");
    yinsiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Works once only. The target is cleared first, so a second call throws IllegalStateException.
   * Then each field is nulled and both link listeners are removed, so the views no longer hold the
   * activity.
   */
  @Override
  public void unbind() {
    LoginTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logintBtn = null;
    target.logintPhoneBtn = null;
    target.flayoutt = null;
    target.wechatImg = null;
    target.wechatText = null;
    target.tongyiChk = null;

    xieyiBtnView.setOnClickListener(null);
    xieyiBtnView = null;
    yinsiBtnView.setOnClickListener(null);
    yinsiBtnView = null;
  }
}
