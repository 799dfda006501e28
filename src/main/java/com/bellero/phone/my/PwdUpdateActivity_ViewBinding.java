/*
 * Connects PwdUpdateActivity's @BindView fields and its butterOnClick handler to the views in its
 * layout. The constructor finds each id under the source view, casts it to the field's type and
 * stores it on the target. The back and submit views also get click listeners, and those views are
 * kept in fields so unbind can detach the listeners later. unbind clears every field and listener
 * and may run only once.
 */
package com.bellero.phone.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class PwdUpdateActivity_ViewBinding implements Unbinder {
  private PwdUpdateActivity target;

  private View backIbView;
  private View submitBtnView;

  public PwdUpdateActivity_ViewBinding(PwdUpdateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PwdUpdateActivity_ViewBinding(final PwdUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // The debouncing listener ignores a second tap that comes before the first has finished, so a
    // quick double tap on submit calls butterOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // The label views have no click handler, so each is found and type-checked in one call.
    target.yuanPwd = Utils.findRequiredViewAsType(source, R.id.yuan_pwd, "field 'yuanPwd'", TextView.class);
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", TextView.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'confirmPwd'", TextView.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'butterOnClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdUpdateActivity target = this.target;
    // Clearing target first makes a second unbind fail at once rather than touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.yuanPwd = null;
    target.oldPwdEt = null;
    target.newPwd = null;
    target.newPwdEt = null;
    target.confirmPwd = null;
    target.confirmPwdEt = null;
    target.submitBtn = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // anonymous listeners.
    backIbView.setOnClickListener(null);
    backIbView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
