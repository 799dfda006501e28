/*
 * Connects MyDeviceActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on six of them to butterOnClick. unbind undoes both, nulling each field and
 * detaching each click listener, and it may run only once.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyDeviceActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View backIbView;
  private View moreBtnView;
  private View clearIvView;
  private View faultLayoutView;
  private View alarmLayoutView;
  private View searchTvView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the description string, if the id is missing from source;
    // the cast variants also fail on a view of the wrong type.
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a double
    // tap on any of these views triggers butterOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.deviceTotalTv = Utils.findRequiredViewAsType(source, R.id.device_total_tv, "field 'deviceTotalTv'", TextView.class);
    target.faultCountTv = Utils.findRequiredViewAsType(source, R.id.fault_count_tv, "field 'faultCountTv'", TextView.class);
    target.alarmCountTv = Utils.findRequiredViewAsType(source, R.id.alarm_count_tv, "field 'alarmCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'butterOnClick'");
    target.moreBtn = Utils.castView(view, R.id.more_btn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'butterOnClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_layout, "field 'faultLayout' and method 'butterOnClick'");
    target.faultLayout = Utils.castView(view, R.id.fault_layout, "field 'faultLayout'", LinearLayout.class);
    faultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_layout, "field 'alarmLayout' and method 'butterOnClick'");
    target.alarmLayout = Utils.castView(view, R.id.alarm_layout, "field 'alarmLayout'", LinearLayout.class);
    alarmLayoutView = view;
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
    MyDeviceActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLoadMoreLayout = null;
    target.backIb = null;
    target.searchEt = null;
    target.deviceTotalTv = null;
    target.faultCountTv = null;
    target.alarmCountTv = null;
    target.moreBtn = null;
    target.clearIv = null;
    target.faultLayout = null;
    target.alarmLayout = null;
    target.searchTv = null;

    // Listeners are detached so these views no longer hold callbacks that refer to the activity.
    backIbView.setOnClickListener(null);
    backIbView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    faultLayoutView.setOnClickListener(null);
    faultLayoutView = null;
    alarmLayoutView.setOnClickListener(null);
    alarmLayoutView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
