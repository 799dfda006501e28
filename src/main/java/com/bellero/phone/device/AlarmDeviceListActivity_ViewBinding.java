/*
 * Looks up each annotated view of AlarmDeviceListActivity by id under a root view and assigns it
 * to the matching field, then routes back-button clicks to butterOnClick. unbind undoes this by
 * clearing the fields and the click listener, and calling it a second time throws.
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

public class AlarmDeviceListActivity_ViewBinding implements Unbinder {
  private AlarmDeviceListActivity target;

  private View backIbView;

  public AlarmDeviceListActivity_ViewBinding(AlarmDeviceListActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDeviceListActivity_ViewBinding(final AlarmDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error names if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    // Kept so unbind can detach the click listener.
    backIbView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.itemWarnHTv = Utils.findRequiredViewAsType(source, R.id.item_warn_h_tv, "field 'itemWarnHTv'", TextView.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemIdTv = Utils.findRequiredViewAsType(source, R.id.item_id_tv, "field 'itemIdTv'", TextView.class);
    target.itemLevelTv = Utils.findRequiredViewAsType(source, R.id.item_level_tv, "field 'itemLevelTv'", TextView.class);
    target.itemPaiTv = Utils.findRequiredViewAsType(source, R.id.item_pai_tv, "field 'itemPaiTv'", TextView.class);
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    target.pcTv = Utils.findRequiredViewAsType(source, R.id.pc_tv, "field 'pcTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmDeviceListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.itemWarnHTv = null;
    target.itemDateTv = null;
    target.itemIdTv = null;
    target.itemLevelTv = null;
    target.itemPaiTv = null;
    target.swipeRefreshLoadMoreLayout = null;
    target.pcTv = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
