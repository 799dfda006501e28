/*
 * Wires FaultYearFragment's annotated fields to views in the inflated layout and routes clicks on
 * time_layout to butterOnClick. unbind nulls those fields again and removes the listener.
 */
package com.bellero.phone.analysis.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.bellero.phone.R;

public class FaultYearFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind call can be detected.
   */
  private FaultYearFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View timeLayoutView;

  public FaultYearFragment_ViewBinding(final FaultYearFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent or the view has another type, so the
    // layout must contain all seven ids.
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AAChartView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'butterOnClick'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    timeLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // butterOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", AAChartView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.normalCountTv = Utils.findRequiredViewAsType(source, R.id.normal_count_tv, "field 'normalCountTv'", TextView.class);
    target.faultCountTv = Utils.findRequiredViewAsType(source, R.id.fault_count_tv, "field 'faultCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FaultYearFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieView = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.lineView = null;
    target.totalTv = null;
    target.normalCountTv = null;
    target.faultCountTv = null;

    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
