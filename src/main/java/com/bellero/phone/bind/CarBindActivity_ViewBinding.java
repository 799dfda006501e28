/*
 * Looks up CarBindActivity's back button, tab strip and pager by id, stores them in its fields and
 * sends back-button taps to butterOnClick through a debouncing listener; unbind removes the
 * listener and clears the fields.
 */
package com.bellero.phone.bind;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.google.android.material.tabs.TabLayout;

public class CarBindActivity_ViewBinding implements Unbinder {
  private CarBindActivity target;

  private View backIbView;

  public CarBindActivity_ViewBinding(CarBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarBindActivity_ViewBinding(final CarBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // If the pager or the tab strip is missing from the layout, or is of another type, binding
    // throws here instead of leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CarBindActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.tablayout = null;
    target.viewpager = null;

    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
