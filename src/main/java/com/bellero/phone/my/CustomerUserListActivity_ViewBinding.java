/*
 * Looks up the user list screen's back button, list layout, search field and clear icon, stores
 * them in the activity's fields, and routes back and clear clicks to butterOnClick through
 * debouncing listeners. unbind nulls those fields, removes the listeners, and throws if it is
 * called a second time.
 */
package com.bellero.phone.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class CustomerUserListActivity_ViewBinding implements Unbinder {
  private CustomerUserListActivity target;

  private View backIbView;

  private View clearIvView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before
   * binding.
   */
  public CustomerUserListActivity_ViewBinding(CustomerUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerUserListActivity_ViewBinding(final CustomerUserListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id, so each bound view must be
    // present.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // The debouncing listener drops a click that comes right after a handled one, so a quick
    // double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.butterOnClick(clickedView);
      }
    });
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'butterOnClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.butterOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerUserListActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIb = null;
    target.swipeRefreshLoadMoreLayout = null;
    target.searchEt = null;
    target.clearIv = null;

    // Removing the listeners stops the views from holding the activity through them.
    backIbView.setOnClickListener(null);
    backIbView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
  }
}
