/*
 * Binds AlarmDeviceDetailListActivity's back button, the three header text views, the device name
 * view and the refresh layout, and routes back clicks through a debouncing listener to
 * butterOnClick. Each lookup is required, so a missing view or one of the wrong type throws, and
 * the quoted text names the field in that error. unbind nulls every bound field, detaches the
 * click listener and may be called only once.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class AlarmDeviceDetailListActivity_ViewBinding implements Unbinder {
  private AlarmDeviceDetailListActivity target;

  private View backIbView;

  public AlarmDeviceDetailListActivity_ViewBinding(AlarmDeviceDetailListActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDeviceDetailListActivity_ViewBinding(final AlarmDeviceDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    // The clicked view is kept so unbind can remove its listener later.
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.butterOnClick(clickedView);
      }
    });
    target.itemWarnHTv = Utils.findRequiredViewAsType(source, R.id.item_warn_h_tv, "field 'itemWarnHTv'", TextView.class);
    target.itemIdTv = Utils.findRequiredViewAsType(source, R.id.item_id_tv, "field 'itemIdTv'", TextView.class);
    target.itemPaiTv = Utils.findRequiredViewAsType(source, R.id.item_pai_tv, "field 'itemPaiTv'", TextView.class);
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmDeviceDetailListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.itemWarnHTv = null;
    target.itemIdTv = null;
    target.itemPaiTv = null;
    target.swipeRefreshLoadMoreLayout = null;
    target.deviceNameTv = null;

    // Removing the listener stops back clicks from reaching the activity after unbinding.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
