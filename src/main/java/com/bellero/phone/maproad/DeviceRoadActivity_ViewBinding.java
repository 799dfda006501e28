/*
 * Binds DeviceRoadActivity's views by id and sends clicks on the back, clear and search views to
 * butterOnClick. The constructor looks up every required view and casts it into the activity's
 * fields. It also keeps the three clickable views, so that unbind can null the activity's fields
 * and remove their listeners.
 */
package com.bellero.phone.maproad;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class DeviceRoadActivity_ViewBinding implements Unbinder {
  private DeviceRoadActivity target;

  private View backIbView;
  private View clearIvView;
  private View searchTvView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public DeviceRoadActivity_ViewBinding(DeviceRoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRoadActivity_ViewBinding(final DeviceRoadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'butterOnClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'butterOnClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.titleTv = null;
    target.searchEt = null;
    target.swipeRefreshLoadMoreLayout = null;
    target.clearIv = null;
    target.searchTv = null;

    backIbView.setOnClickListener(null);
    backIbView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
