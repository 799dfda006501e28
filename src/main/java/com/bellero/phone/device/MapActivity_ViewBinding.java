/*
 * Connects a MapActivity to its layout. The constructor finds the back button and the map view by
 * id in the source view, stores them in the activity and routes back-button clicks to
 * butterOnClick through a debouncing listener. The unbind method clears them again and throws if
 * it is called a second time.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bellero.phone.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View backIbView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.mMapView = null;

    // The listener is removed through the kept view reference, because the activity's field has
    // just been nulled.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
