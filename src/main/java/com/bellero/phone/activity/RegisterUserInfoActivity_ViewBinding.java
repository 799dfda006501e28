/*
 * Binds RegisterUserInfoActivity's five text fields and its back and finish buttons from a root
 * view. Only the two buttons get a debouncing listener, and both call the activity's
 * butterOnClick. Those two views are kept here so that unbind can detach their listeners after it
 * nulls all seven activity fields. Calling unbind a second time throws IllegalStateException.
 */
package com.bellero.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class RegisterUserInfoActivity_ViewBinding implements Unbinder {
  private RegisterUserInfoActivity target;

  private View backIbView;

  private View finishBtnView;

  /**
   * Searches the whole decor view, so every bound id, including confirm_pwd_et, must be present in
   * the activity's content once it is set.
   */
  public RegisterUserInfoActivity_ViewBinding(RegisterUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterUserInfoActivity_ViewBinding(final RegisterUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // Input fields need no click wiring, so each is found and cast to EditText in one step. A
    // missing id or a wrong view type throws at bind time.
    target.companyEt = Utils.findRequiredViewAsType(source, R.id.company_et, "field 'companyEt'", EditText.class);
    target.departmentEt = Utils.findRequiredViewAsType(source, R.id.department_et, "field 'departmentEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'butterOnClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the field be nulled early while its views are
    // still cleared below.
    RegisterUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.companyEt = null;
    target.departmentEt = null;
    target.nameEt = null;
    target.pwdEt = null;
    target.finishBtn = null;
    target.confirmPwdEt = null;

    backIbView.setOnClickListener(null);
    backIbView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
