/*
 * Connects UserAuditDetailActivity's sixteen @BindView fields and its butterOnClick handler to the
 * views under a root view. Six views get a click listener: back, customer row, user row, push
 * switch, agree and refuse. Each of them is found, cast, stored on the target, and kept in a field
 * here so its listener can be removed later. The remaining text views are only found and cast.
 * unbind nulls all sixteen fields, detaches the six listeners and then refuses to run again.
 */
package com.bellero.phone.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class UserAuditDetailActivity_ViewBinding implements Unbinder {
  private UserAuditDetailActivity target;

  private View backIbView;
  private View customerLayoutView;
  private View userLayoutView;
  private View pushIvView;
  private View agreeBtnView;
  private View refuseBtnView;

  public UserAuditDetailActivity_ViewBinding(UserAuditDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserAuditDetailActivity_ViewBinding(final UserAuditDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the exception message includes this description of the field and
    // method.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // Every clickable view gets its own debouncing listener that forwards to the one
    // butterOnClick. That method tells the views apart by id, so a quick repeat tap on agree or
    // refuse does not post the decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // Plain text views are located and type-checked in one call because no listener is needed.
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    // The customer and user rows are typed as RelativeLayout; a layout that uses another view
    // class here makes the cast fail with an exception.
    view = Utils.findRequiredView(source, R.id.customer_layout, "field 'customerLayout' and method 'butterOnClick'");
    target.customerLayout = Utils.castView(view, R.id.customer_layout, "field 'customerLayout'", RelativeLayout.class);
    customerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.fourTv = Utils.findRequiredViewAsType(source, R.id.four_tv, "field 'fourTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'butterOnClick'");
    target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    // The push switch is clickable as an ImageView, so it needs no Button in the layout.
    view = Utils.findRequiredView(source, R.id.push_iv, "field 'pushIv' and method 'butterOnClick'");
    target.pushIv = Utils.castView(view, R.id.push_iv, "field 'pushIv'", ImageView.class);
    pushIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // Agree and refuse share one handler; which status code is sent depends only on the view id
    // passed through p0.
    view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'butterOnClick'");
    target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_btn, "field 'refuseBtn' and method 'butterOnClick'");
    target.refuseBtn = Utils.castView(view, R.id.refuse_btn, "field 'refuseBtn'", Button.class);
    refuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAuditDetailActivity target = this.target;
    // Reading target into a local first and clearing the field means a second unbind call throws
    // here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, including the label views that never had listeners.
    target.backIb = null;
    target.threeTv = null;
    target.customerNameTv = null;
    target.customerLayout = null;
    target.twoTv = null;
    target.oneTv = null;
    target.fourTv = null;
    target.idTv = null;
    target.phoneTv = null;
    target.nameTv = null;
    target.companyTv = null;
    target.userLayout = null;
    target.userTv = null;
    target.pushIv = null;
    target.agreeBtn = null;
    target.refuseBtn = null;

    // Each listener is removed through the view saved in the constructor, since the activity's own
    // fields were nulled just above.
    backIbView.setOnClickListener(null);
    backIbView = null;
    customerLayoutView.setOnClickListener(null);
    customerLayoutView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    pushIvView.setOnClickListener(null);
    pushIvView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
  }
}
