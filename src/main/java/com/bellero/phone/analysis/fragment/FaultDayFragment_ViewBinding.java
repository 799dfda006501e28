/*
 * Connects FaultDayFragment's annotated fields to views in the inflated layout and routes clicks
 * on time_layout to its butterOnClick handler. The constructor does all lookups at bind time, and
 * unbind reverses them. Each required lookup fails with an exception naming the field if the id is
 * missing or has the wrong type, so the layout must provide every id. unbind may run once only: it
 * clears the target first, nulls every view field, then detaches the click listener kept in
 * timeLayoutView.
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

public class FaultDayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is what makes a second unbind call
   * throw.
   */
  private FaultDayFragment target;

  private View timeLayoutView;

  public FaultDayFragment_ViewBinding(final FaultDayFragment target, View source) {
    this.target = target;

    View view;
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AAChartView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // time_layout is looked up once and serves as both the field and the click source.
    // timeLayoutView keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'butterOnClick'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    timeLayoutView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not call butterOnClick twice.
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
    FaultDayFragment target = this.target;
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated call fails at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieView = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.lineView = null;
    target.totalTv = null;
    target.normalCountTv = null;
    target.faultCountTv = null;

    // Removing the listener drops the anonymous listener's hold on the fragment through the
    // captured target.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
