/*
 * Connects the fragment's @BindView fields to its views. The constructor looks up each of the
 * eight ids in the inflated root and assigns the matching field, and unbind sets those same fields
 * back to null.
 */
package com.bellero.phone.device.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class CurrentAlarmFragment_ViewBinding implements Unbinder {
  private CurrentAlarmFragment target;

  public CurrentAlarmFragment_ViewBinding(CurrentAlarmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the layout or the view has a different
    // type; the quoted field text is used in that error message.
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.switch_iv, "field 'switchIv'", ImageView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.warnIdTv = Utils.findRequiredViewAsType(source, R.id.warn_id_tv, "field 'warnIdTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurrentAlarmFragment target = this.target;
    // The target is cleared on the first unbind, so a second call stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLoadMoreLayout = null;
    target.tipsTv = null;
    target.switchIv = null;
    target.tipsLayout = null;
    target.warnIdTv = null;
    target.dateTv = null;
    target.headLayout = null;
    target.titleLayout = null;
  }
}
