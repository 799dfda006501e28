/*
 * Connects a FaultDeviceActivity to its layout. The constructor finds the back button and the
 * swipe refresh/load-more layout by id in the source view, stores them in the activity and routes
 * back-button clicks to butterOnClick. The unbind method clears them again. Both lookups are
 * required, so binding fails when the layout lacks either id.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class FaultDeviceActivity_ViewBinding implements Unbinder {
  private FaultDeviceActivity target;

  private View backIbView;

  @UiThread
  public FaultDeviceActivity_ViewBinding(FaultDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultDeviceActivity_ViewBinding(final FaultDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // The activity's onCreate assigns this field a second time with findViewById on the same id.
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultDeviceActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.swipeRefreshLoadMoreLayout = null;

    // The listener is removed through the kept view, because the activity's field is already null
    // at this point.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
