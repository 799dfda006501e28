/*
 * Connects AlarmDeviceActivity's back button and refresh layout to views in its layout, and routes
 * back clicks through a debouncing listener to butterOnClick. unbind clears those references.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class AlarmDeviceActivity_ViewBinding implements Unbinder {
  private AlarmDeviceActivity target;

  private View backIbView;

  public AlarmDeviceActivity_ViewBinding(AlarmDeviceActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDeviceActivity_ViewBinding(final AlarmDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.butterOnClick(clickedView);
      }
    });
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    AlarmDeviceActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.swipeRefreshLoadMoreLayout = null;

    // The listener is removed so the button no longer calls into the activity.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
