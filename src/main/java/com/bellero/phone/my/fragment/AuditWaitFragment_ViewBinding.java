/*
 * Finds the fragment's swipe layout under the view it is given and stores it in the fragment's
 * field. unbind nulls that field again and can run only once.
 */
package com.bellero.phone.my.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class AuditWaitFragment_ViewBinding implements Unbinder {
  private AuditWaitFragment target;

  /**
   * There is no one-argument form, so the caller must pass the fragment's own inflated view as
   * source.
   */
  public AuditWaitFragment_ViewBinding(AuditWaitFragment target, View source) {
    this.target = target;

    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    AuditWaitFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLoadMoreLayout = null;
  }
}
