/*
 * Binds eight views from an inflated layout into the fields of a CurrentFaultFragment, looking
 * each one up by resource id and checking its type. The constructor does all the lookups at once.
 * unbind() later clears the same eight fields and can run only once per binder.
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

public class CurrentFaultFragment_ViewBinding implements Unbinder {
  private CurrentFaultFragment target;

  public CurrentFaultFragment_ViewBinding(CurrentFaultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    target.faultIdTv = Utils.findRequiredViewAsType(source, R.id.fault_id_tv, "field 'faultIdTv'", TextView.class);
    target.faultDateTv = Utils.findRequiredViewAsType(source, R.id.fault_date_tv, "field 'faultDateTv'", TextView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.switch_iv, "field 'switchIv'", ImageView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurrentFaultFragment target = this.target;
    // A second unbind() call hits this check because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the old view tree is not
    // kept alive after the view is destroyed.
    target.swipeRefreshLoadMoreLayout = null;
    target.faultIdTv = null;
    target.faultDateTv = null;
    target.switchIv = null;
    target.tipsLayout = null;
    target.tipsTv = null;
    target.headLayout = null;
    target.titleLayout = null;
  }
}
