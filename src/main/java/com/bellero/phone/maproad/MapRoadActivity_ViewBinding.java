/*
 * Binds MapRoadActivity's back button, title text and Baidu map view by id and forwards
 * back-button taps to butterOnClick; unbind clears them, detaches the listener and may run only
 * once.
 */
package com.bellero.phone.maproad;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bellero.phone.R;

public class MapRoadActivity_ViewBinding implements Unbinder {
  private MapRoadActivity target;

  /**
   * Kept apart from target.backIb so the listener can still be removed after that field is nulled.
   */
  private View backIbView;

  public MapRoadActivity_ViewBinding(MapRoadActivity target) {
    // Uses the decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public MapRoadActivity_ViewBinding(final MapRoadActivity target, View source) {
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
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The map is looked up by the layout id bmapView and must be a MapView, or binding throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapRoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.titleTv = null;
    target.mMapView = null;

    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
