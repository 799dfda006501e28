/*
 * Fills the fragment's view fields from its inflated layout and sends clicks on both date fields
 * to butterOnClick, with a debouncing listener in between. findRequiredView and
 * findRequiredViewAsType throw an error naming the field when an id is missing from the layout.
 * unbind clears the fields and listeners.
 */
package com.bellero.phone.device.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class HistoryFaultFragment_ViewBinding implements Unbinder {
  private HistoryFaultFragment target;

  /**
   * The date views are kept here so unbind can remove their click listeners.
   */
  private View startTimeTvView;
  private View endTimeTvView;

  public HistoryFaultFragment_ViewBinding(final HistoryFaultFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'butterOnClick'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'butterOnClick'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFaultFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields and listeners to null drops the references to the views once the binding
    // is released.
    target.swipeRefreshLoadMoreLayout = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
  }
}
