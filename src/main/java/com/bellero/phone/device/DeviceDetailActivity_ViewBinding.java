/*
 * Binds DeviceDetailActivity's view fields and its click handling. The constructor finds each view
 * by id under source, casts it to the field's type and stores it on the target. For the seven
 * clickable views it also keeps the view in a private field and installs a listener that forwards
 * to target.butterOnClick. unbind reverses this: it nulls every bound field, removes the seven
 * listeners, drops the stored views, and throws IllegalStateException if called a second time.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bellero.phone.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DeviceDetailActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View backIbView;
  private View faultDetailTvView;
  private View alarmDetailTvView;
  private View faultFenxiTvView;
  private View alarmFenxiTvView;
  private View mapRoadTvView;
  private View moreIvView;

  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // Lookup and cast are split here because the raw view is also needed for the listener and for
    // backIbView.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // The debouncing listener suppresses a second click until the first has been handled, so a
    // quick double tap does not reach butterOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.lisenceNumTv = Utils.findRequiredViewAsType(source, R.id.lisence_num_tv, "field 'lisenceNumTv'", TextView.class);
    target.xhTv = Utils.findRequiredViewAsType(source, R.id.xh_tv, "field 'xhTv'", TextView.class);
    target.faultTv = Utils.findRequiredViewAsType(source, R.id.fault_tv, "field 'faultTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fault_detail_tv, "field 'faultDetailTv' and method 'butterOnClick'");
    target.faultDetailTv = Utils.castView(view, R.id.fault_detail_tv, "field 'faultDetailTv'", TextView.class);
    faultDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_detail_tv, "field 'alarmDetailTv' and method 'butterOnClick'");
    target.alarmDetailTv = Utils.castView(view, R.id.alarm_detail_tv, "field 'alarmDetailTv'", TextView.class);
    alarmDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_fenxi_tv, "field 'faultFenxiTv' and method 'butterOnClick'");
    target.faultFenxiTv = Utils.castView(view, R.id.fault_fenxi_tv, "field 'faultFenxiTv'", TextView.class);
    faultFenxiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_fenxi_tv, "field 'alarmFenxiTv' and method 'butterOnClick'");
    target.alarmFenxiTv = Utils.castView(view, R.id.alarm_fenxi_tv, "field 'alarmFenxiTv'", TextView.class);
    alarmFenxiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_road_tv, "field 'mapRoadTv' and method 'butterOnClick'");
    target.mapRoadTv = Utils.castView(view, R.id.map_road_tv, "field 'mapRoadTv'", TextView.class);
    mapRoadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'butterOnClick'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // lineView is declared as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.bottomAllLayout = Utils.findRequiredViewAsType(source, R.id.bottom_all_layout, "field 'bottomAllLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails at the guard.
    this.target = null;

    target.mMapView = null;
    target.backIb = null;
    target.idTv = null;
    target.lisenceNumTv = null;
    target.xhTv = null;
    target.faultTv = null;
    target.modeTv = null;
    target.listRv = null;
    target.faultDetailTv = null;
    target.alarmDetailTv = null;
    target.faultFenxiTv = null;
    target.alarmFenxiTv = null;
    target.mapRoadTv = null;
    target.bottomLayout = null;
    target.nsv = null;
    target.moreIv = null;
    target.lineView = null;
    target.bottomAllLayout = null;

    // Removing each listener releases the anonymous class, which holds a reference to the target
    // activity.
    backIbView.setOnClickListener(null);
    backIbView = null;
    faultDetailTvView.setOnClickListener(null);
    faultDetailTvView = null;
    alarmDetailTvView.setOnClickListener(null);
    alarmDetailTvView = null;
    faultFenxiTvView.setOnClickListener(null);
    faultFenxiTvView = null;
    alarmFenxiTvView.setOnClickListener(null);
    alarmFenxiTvView = null;
    mapRoadTvView.setOnClickListener(null);
    mapRoadTvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
