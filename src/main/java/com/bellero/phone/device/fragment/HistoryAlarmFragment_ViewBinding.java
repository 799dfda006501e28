/*
 * Binds HistoryAlarmFragment's swipe layout and two date text views, and routes clicks on both
 * text views to butterOnClick. References to the two clickable views are kept so that unbind() can
 * detach their listeners after clearing the fragment's fields. unbind() may be called only once.
 */
package com.bellero.phone.device.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class HistoryAlarmFragment_ViewBinding implements Unbinder {
  private HistoryAlarmFragment target;

  /**
   * Held apart from the fragment's field, which unbind() nulls first, so the listener can still be
   * removed afterwards.
   */
  private View startTimeView;

  private View endTimeView;

  public HistoryAlarmFragment_ViewBinding(final HistoryAlarmFragment target, View source) {
    this.target = target;

    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    View view;
    // Looks the view up untyped first. The same instance then serves both the field cast and
    // listener registration, and the message names both uses for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'butterOnClick'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'butterOnClick'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryAlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLoadMoreLayout = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    // Removes the listener so the view no longer holds the anonymous class that refers to the
    // fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
