/*
 * Binds AlarmDetailActivity's seven annotated views from a root view and sends clicks on the back
 * button to butterOnClick; unbind reverses this and may run only once.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.google.android.material.tabs.TabLayout;

public class AlarmDetailActivity_ViewBinding implements Unbinder {
  private AlarmDetailActivity target;

  private View backIbView;

  public AlarmDetailActivity_ViewBinding(AlarmDetailActivity target) {
    // The one-argument form searches the activity's window decor view, so it only works after
    // setContentView has added the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDetailActivity_ViewBinding(final AlarmDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // Because of debouncing, a fast double tap on back reaches butterOnClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.xhTv = Utils.findRequiredViewAsType(source, R.id.xh_tv, "field 'xhTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.paiTv = Utils.findRequiredViewAsType(source, R.id.pai_tv, "field 'paiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.tablayout = null;
    target.viewpager = null;
    target.xhTv = null;
    target.modeTv = null;
    target.idTv = null;
    target.paiTv = null;

    // Only the back button got a listener, so it is the only view kept in a field and the only
    // listener cleared; clearing it stops the old view from holding the activity.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
