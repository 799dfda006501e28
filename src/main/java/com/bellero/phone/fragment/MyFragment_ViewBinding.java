/*
 * Links MyFragment's annotated fields and its click handler to views in a given layout. The
 * constructor looks up each id, casts the view to the field's type and stores it in the fragment.
 * For the four clickable rows it also keeps the view in a field of its own and attaches a
 * DebouncingOnClickListener that passes the clicked view to butterOnClick. unbind undoes this: it
 * nulls the fragment's fields, removes the four listeners and drops the kept views. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.bellero.phone.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept so that unbind can still reach the view to remove its listener after the fragment's field
   * has been nulled.
   */
  private View exitLayoutView;

  private View pwdUpdateLayoutView;

  private View userAuditLayoutView;

  private View contactUsLayoutView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // Lookup and cast are split so the same view can both be stored and given a listener; the
    // description string names the field and the method for the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.exit_layout, "field 'exitLayout' and method 'butterOnClick'");
    target.exitLayout = Utils.castView(view, R.id.exit_layout, "field 'exitLayout'", RelativeLayout.class);
    exitLayoutView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled, so butterOnClick runs once per rapid burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_update_layout, "field 'pwdUpdateLayout' and method 'butterOnClick'");
    target.pwdUpdateLayout = Utils.castView(view, R.id.pwd_update_layout, "field 'pwdUpdateLayout'", RelativeLayout.class);
    pwdUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountIdTv = Utils.findRequiredViewAsType(source, R.id.account_id_tv, "field 'accountIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_audit_layout, "field 'userAuditLayout' and method 'butterOnClick'");
    target.userAuditLayout = Utils.castView(view, R.id.user_audit_layout, "field 'userAuditLayout'", RelativeLayout.class);
    userAuditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_layout, "field 'contactUsLayout' and method 'butterOnClick'");
    target.contactUsLayout = Utils.castView(view, R.id.contact_us_layout, "field 'contactUsLayout'", RelativeLayout.class);
    contactUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.versionTv = null;
    target.exitLayout = null;
    target.pwdUpdateLayout = null;
    target.nameTv = null;
    target.accountIdTv = null;
    target.userAuditLayout = null;
    target.contactUsLayout = null;

    // Removing the listeners stops clicks on the kept views from calling into the fragment after
    // unbind.
    exitLayoutView.setOnClickListener(null);
    exitLayoutView = null;
    pwdUpdateLayoutView.setOnClickListener(null);
    pwdUpdateLayoutView = null;
    userAuditLayoutView.setOnClickListener(null);
    userAuditLayoutView = null;
    contactUsLayoutView.setOnClickListener(null);
    contactUsLayoutView = null;
  }
}
