/*
 * Links MessageAlarmDetailActivity's annotated fields to views found under a root view, and
 * forwards taps on the back button and the switch icon to butterOnClick. unbind clears these
 * fields and the two click listeners again.
 */
package com.bellero.phone.message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class MessageAlarmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the bindings as cleared.
   */
  private MessageAlarmDetailActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View backIbView;
  private View switchIvView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MessageAlarmDetailActivity_ViewBinding(MessageAlarmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageAlarmDetailActivity_ViewBinding(final MessageAlarmDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // Forwards a tap to butterOnClick through ButterKnife's debouncing listener, which ignores a
    // rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.alarmIdTv = Utils.findRequiredViewAsType(source, R.id.alarm_id_tv, "field 'alarmIdTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.xhTv = Utils.findRequiredViewAsType(source, R.id.xh_tv, "field 'xhTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.level_name_tv, "field 'levelNameTv'", TextView.class);
    target.paiTv = Utils.findRequiredViewAsType(source, R.id.pai_tv, "field 'paiTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switchIv' and method 'butterOnClick'");
    target.switchIv = Utils.castView(view, R.id.switch_iv, "field 'switchIv'", ImageView.class);
    switchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    MessageAlarmDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.alarmIdTv = null;
    target.dateTv = null;
    target.xhTv = null;
    target.modeTv = null;
    target.idTv = null;
    target.levelNameTv = null;
    target.paiTv = null;
    target.noticeTv = null;
    target.switchIv = null;
    target.swipeRefreshLoadMoreLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    backIbView.setOnClickListener(null);
    backIbView = null;
    switchIvView.setOnClickListener(null);
    switchIvView = null;
  }
}
