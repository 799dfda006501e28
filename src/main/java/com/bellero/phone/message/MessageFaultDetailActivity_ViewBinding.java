/*
 * Connects MessageFaultDetailActivity fields to views in its layout. The constructor looks up each
 * required id in source, casts it to the field's type and stores it on the target. For the back
 * and switch views it also installs click listeners that forward to butterOnClick. It keeps those
 * two views so unbind can detach their listeners, and unbind clears every field and works only
 * once.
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

public class MessageFaultDetailActivity_ViewBinding implements Unbinder {
  private MessageFaultDetailActivity target;

  private View backIbView;
  private View switchIvView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the content set by
   * setContentView before binding.
   */
  public MessageFaultDetailActivity_ViewBinding(MessageFaultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageFaultDetailActivity_ViewBinding(final MessageFaultDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it is used in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.faultIdTv = Utils.findRequiredViewAsType(source, R.id.fault_id_tv, "field 'faultIdTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.xhTv = Utils.findRequiredViewAsType(source, R.id.xh_tv, "field 'xhTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.faultNameTv = Utils.findRequiredViewAsType(source, R.id.fault_name_tv, "field 'faultNameTv'", TextView.class);
    target.paiTv = Utils.findRequiredViewAsType(source, R.id.pai_tv, "field 'paiTv'", TextView.class);
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switchIv' and method 'butterOnClick'");
    target.switchIv = Utils.castView(view, R.id.switch_iv, "field 'switchIv'", ImageView.class);
    switchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFaultDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.faultIdTv = null;
    target.dateTv = null;
    target.xhTv = null;
    target.modeTv = null;
    target.idTv = null;
    target.faultNameTv = null;
    target.paiTv = null;
    target.swipeRefreshLoadMoreLayout = null;
    target.switchIv = null;
    target.noticeTv = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    backIbView.setOnClickListener(null);
    backIbView = null;
    switchIvView.setOnClickListener(null);
    switchIvView = null;
  }
}
