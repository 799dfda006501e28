/*
 * Binds AuditSuccessFragment's swipe layout field to the inflated view and nulls it on unbind.
 * ButterKnife.bind returns this object as the fragment's Unbinder.
 */
package com.bellero.phone.my.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class AuditSuccessFragment_ViewBinding implements Unbinder {
  private AuditSuccessFragment target;

  public AuditSuccessFragment_ViewBinding(AuditSuccessFragment target, View source) {
    this.target = target;

    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    AuditSuccessFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLoadMoreLayout = null;
  }
}
