/*
 * Finds the pager with id viewpager in a view tree and stores it in the activity's viewPager
 * field; unbind clears that field once and throws if it is called again.
 */
package com.bellero.phone.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class IntroductoryPageActivity_ViewBinding implements Unbinder {
  private IntroductoryPageActivity target;

  public IntroductoryPageActivity_ViewBinding(IntroductoryPageActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntroductoryPageActivity_ViewBinding(IntroductoryPageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntroductoryPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
