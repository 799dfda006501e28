/*
 * Links AlarmYearFragment's annotated fields to views found in the inflated layout and sends
 * time_layout clicks to butterOnClick. Each lookup throws if the id is absent or the view has
 * another type. unbind nulls the fields and removes the listener. It works only once, because
 * target is cleared and a repeat call throws IllegalStateException.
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

public class AlarmYearFragment_ViewBinding implements Unbinder {
  private AlarmYearFragment target;

  /**
   * Held apart from the fragment's field so the listener can be removed even after that field is
   * nulled.
   */
  private View timeLayoutView;

  public AlarmYearFragment_ViewBinding(final AlarmYearFragment target, View source) {
    this.target = target;

    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AAChartView.class)
;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    View view;
    // A single lookup feeds both the field and the click binding; the debouncing listener drops a
    // click arriving too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'butterOnClick'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", AAChartView.class)
;
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.normalCountTv = Utils.findRequiredViewAsType(source, R.id.normal_count_tv, "field 'normalCountTv'", TextView.class);
    target.faultCountTv = Utils.findRequiredViewAsType(source, R.id.fault_count_tv, "field 'faultCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieView = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.lineView = null;
    target.totalTv = null;
    target.normalCountTv = null;
    target.faultCountTv = null;

    // Without this, a later click would call butterOnClick on a fragment whose view fields are
    // already null.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
