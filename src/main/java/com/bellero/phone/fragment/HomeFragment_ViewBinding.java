/*
 * Connects HomeFragment's annotated fields to views under a given root and sends clicks on its
 * seven tiles to butterOnClick. The constructor looks up each view by id, checks its type, stores
 * it on the fragment and, for clickable tiles, keeps its own reference so unbind can remove the
 * listener later. unbind nulls the fragment's fields and those references and works only once: the
 * target is cleared first, so a second call throws IllegalStateException. Clicks go through
 * DebouncingOnClickListener, which drops a repeat click that arrives straight after another.
 */
package com.bellero.phone.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * These view references exist only so that unbind can detach the click listeners it added.
   */
  private View deviceMapLayoutView;

  private View watchLayoutView;

  private View carBindLayoutView;

  private View faultDeviceLayoutView;

  private View alarmDeviceLayoutView;

  private View faultAnalysisLayoutView;

  private View alarmAnalysisLayoutView;

  /**
   * source is the root view HomeFragment inflated; each lookup below is relative to it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The text names the field and method so the
    // error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.device_map_layout, "field 'deviceMapLayout' and method 'butterOnClick'");
    // castView checks that the found view is a LinearLayout and fails with the named field if it
    // is not.
    target.deviceMapLayout = Utils.castView(view, R.id.device_map_layout, "field 'deviceMapLayout'", LinearLayout.class);
    deviceMapLayoutView = view;
    // The listener captures target, and p0 is the clicked view whose id selects the branch in
    // butterOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_layout, "field 'watchLayout' and method 'butterOnClick'");
    target.watchLayout = Utils.castView(view, R.id.watch_layout, "field 'watchLayout'", LinearLayout.class);
    watchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_bind_layout, "field 'carBindLayout' and method 'butterOnClick'");
    target.carBindLayout = Utils.castView(view, R.id.car_bind_layout, "field 'carBindLayout'", LinearLayout.class);
    carBindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_device_layout, "field 'faultDeviceLayout' and method 'butterOnClick'");
    target.faultDeviceLayout = Utils.castView(view, R.id.fault_device_layout, "field 'faultDeviceLayout'", LinearLayout.class);
    faultDeviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_device_layout, "field 'alarmDeviceLayout' and method 'butterOnClick'");
    target.alarmDeviceLayout = Utils.castView(view, R.id.alarm_device_layout, "field 'alarmDeviceLayout'", LinearLayout.class);
    alarmDeviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_analysis_layout, "field 'faultAnalysisLayout' and method 'butterOnClick'");
    target.faultAnalysisLayout = Utils.castView(view, R.id.fault_analysis_layout, "field 'faultAnalysisLayout'", LinearLayout.class);
    faultAnalysisLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_analysis_layout, "field 'alarmAnalysisLayout' and method 'butterOnClick'");
    target.alarmAnalysisLayout = Utils.castView(view, R.id.alarm_analysis_layout, "field 'alarmAnalysisLayout'", LinearLayout.class);
    alarmAnalysisLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // The text views and banner take no click handler, so each is looked up and type-checked in
    // one step with no saved reference.
    target.deviceTotalTv = Utils.findRequiredViewAsType(source, R.id.device_total_tv, "field 'deviceTotalTv'", TextView.class);
    target.faultCountTv = Utils.findRequiredViewAsType(source, R.id.fault_count_tv, "field 'faultCountTv'", TextView.class);
    target.alarmCountTv = Utils.findRequiredViewAsType(source, R.id.alarm_count_tv, "field 'alarmCountTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.carousel_view, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields lets the fragment drop its views after the view is destroyed while the
    // fragment itself lives on.
    target.deviceMapLayout = null;
    target.watchLayout = null;
    target.carBindLayout = null;
    target.faultDeviceLayout = null;
    target.alarmDeviceLayout = null;
    target.faultAnalysisLayout = null;
    target.alarmAnalysisLayout = null;
    target.deviceTotalTv = null;
    target.faultCountTv = null;
    target.alarmCountTv = null;
    target.banner = null;

    // Each listener holds the fragment through the captured target, so removing it stops the view
    // tree keeping the fragment reachable.
    deviceMapLayoutView.setOnClickListener(null);
    deviceMapLayoutView = null;
    watchLayoutView.setOnClickListener(null);
    watchLayoutView = null;
    carBindLayoutView.setOnClickListener(null);
    carBindLayoutView = null;
    faultDeviceLayoutView.setOnClickListener(null);
    faultDeviceLayoutView = null;
    alarmDeviceLayoutView.setOnClickListener(null);
    alarmDeviceLayoutView = null;
    faultAnalysisLayoutView.setOnClickListener(null);
    faultAnalysisLayoutView = null;
    alarmAnalysisLayoutView.setOnClickListener(null);
    alarmAnalysisLayoutView = null;
  }
}
