/*
 * Binds RegisterActivity's phone and code fields and its three clickable views (the get-code
 * label, the next button and the back button) from a root view. Every click goes to the activity's
 * butterOnClick through a debouncing listener. The clickable views are kept here so that unbind
 * can remove their listeners after it clears the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.bellero.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getCodeTvView;

  private View nextBtnView;

  private View backIbView;

  /**
   * Searches the decor view, so it must run after the layout is set, as RegisterActivity.onCreate
   * does before calling ButterKnife.bind.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // Each clickable view is looked up once and cast into the activity field. It is also kept here
    // so the listener can be attached now and removed in unbind.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'butterOnClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'butterOnClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.getCodeTv = null;
    target.codeEt = null;
    target.nextBtn = null;
    target.backIb = null;

    // Listeners are cleared through the saved View references, because the activity's fields were
    // already nulled above.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
