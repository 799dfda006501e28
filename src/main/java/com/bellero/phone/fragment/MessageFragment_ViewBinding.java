/*
 * Looks up the swipe layout by id in the given view and stores it in the fragment's field; unbind
 * clears that field and may run once, since a second call throws IllegalStateException.
 */
package com.bellero.phone.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLoadMoreLayout = null;
  }
}
