/*
 * Wires the login screen's views into LoginActivity and sends their clicks back to it. The
 * constructor looks up each view under the given root and stores it in the activity's
 * package-visible fields. It attaches a debouncing listener to the five clickable views, and every
 * one of them calls the activity's single butterOnClick handler. Those five views are also kept in
 * this object's own fields so that unbind can detach their listeners. unbind can run only once,
 * and afterwards the activity's bound fields are null.
 */
package com.bellero.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPwdTvView;

  private View loginBtnView;

  private View registerTvView;

  private View oneTvView;

  private View twoTvView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content once the layout is set; findRequiredView throws IllegalStateException for a
   * missing id.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call. Clickable views are found
    // first, so that the same View reference can also receive the listener.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'butterOnClick'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    // DebouncingOnClickListener drops a click that arrives right after the previous one, so a fast
    // double tap on the view reaches butterOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'butterOnClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'butterOnClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'butterOnClick'");
    target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextView.class);
    oneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'butterOnClick'");
    target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextView.class);
    twoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the null check also acts as
    // the guard against a second unbind.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.forgetPwdTv = null;
    target.pwdEt = null;
    target.loginBtn = null;
    target.registerTv = null;
    target.cb = null;
    target.oneTv = null;
    target.twoTv = null;

    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    oneTvView.setOnClickListener(null);
    oneTvView = null;
    twoTvView.setOnClickListener(null);
    twoTvView = null;
  }
}
