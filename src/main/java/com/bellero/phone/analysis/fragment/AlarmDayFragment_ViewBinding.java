/*
 * Assigns the alarm fragment's chart, text and time-layout fields from its inflated view, and
 * sends taps on the time layout to butterOnClick, which opens the date picker. The fragment's
 * ButterKnife.bind(this, view) call creates this binding and keeps it as its Unbinder. Only the
 * time layout gets a listener, so it is the only view this object keeps for unbind to detach.
 */
package com.bellero.phone.analysis.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.bellero.phone.R;

public class AlarmDayFragment_ViewBinding implements Unbinder {
  private AlarmDayFragment target;

  private View timeLayoutView;

  @UiThread
  public AlarmDayFragment_ViewBinding(final AlarmDayFragment target, View source) {
    this.target = target;

    View view;
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AAChartView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // The time layout needs both the field and the click handler, so it is found as a plain View
    // first and cast separately.
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'butterOnClick'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    timeLayoutView = view;
    // Taps that arrive in quick succession are debounced, so the picker's show is not triggered
    // twice by a double tap.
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
  @CallSuper
  public void unbind() {
    AlarmDayFragment target = this.target;
    // unbind may run only once; after target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieView = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.lineView = null;
    target.totalTv = null;
    target.normalCountTv = null;
    target.faultCountTv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
