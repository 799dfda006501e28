/*
 * Connects a FaultDetailActivity to its layout. The constructor looks up the back button, the tab
 * layout, the view pager and four text views by id in the source view, and stores each one in the
 * activity's fields. The unbind method later clears those fields and the back-button listener.
 * Every lookup is required, so the binding must be built after the activity's content view is set,
 * and it fails when any id is absent. The unbind method may run only once for each binding.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.google.android.material.tabs.TabLayout;

public class FaultDetailActivity_ViewBinding implements Unbinder {
  private FaultDetailActivity target;

  private View backIbView;

  @UiThread
  public FaultDetailActivity_ViewBinding(FaultDetailActivity target) {
    // The one-argument form searches the activity's whole window decor view, so it covers every
    // view set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultDetailActivity_ViewBinding(final FaultDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method. It appears in the exception
    // raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // Clicks reach butterOnClick through a debouncing listener, which drops further clicks until
    // the current one has been dispatched.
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
  @CallSuper
  public void unbind() {
    FaultDetailActivity target = this.target;
    // The first unbind clears target, so a second unbind fails at once instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.tablayout = null;
    target.viewpager = null;
    target.xhTv = null;
    target.modeTv = null;
    target.idTv = null;
    target.paiTv = null;

    // backIbView is kept apart from the activity field so the listener can still be removed after
    // that field is nulled.
    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
