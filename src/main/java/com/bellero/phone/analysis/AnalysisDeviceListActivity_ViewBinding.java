/*
 * Fills the activity's view fields from its layout and sends clicks on the back button, clear icon
 * and search text to the activity's butterOnClick method. The one-argument constructor searches
 * from the window's decor view and hands off to the two-argument constructor, which finds each id,
 * casts it to the declared widget type and assigns it to the target. The three clickable views are
 * also kept in this object so that unbind can detach their listeners after it nulls the target's
 * fields. unbind works once; a second call throws because target is already null.
 */
package com.bellero.phone.analysis;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class AnalysisDeviceListActivity_ViewBinding implements Unbinder {
  private AnalysisDeviceListActivity target;

  private View backIbView;

  private View clearIvView;

  private View searchTvView;

  @UiThread
  public AnalysisDeviceListActivity_ViewBinding(AnalysisDeviceListActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's
    // setContentView can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisDeviceListActivity_ViewBinding(final AnalysisDeviceListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method, so a missing id produces an
    // error that points at both.
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one's
    // reset has run, so a fast double tap calls butterOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, because
    // unbind only has to null the target's field for them.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'butterOnClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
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
  @CallSuper
  public void unbind() {
    AnalysisDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the check above rejects any later call.
    this.target = null;

    target.backIb = null;
    target.searchEt = null;
    target.swipeRefreshLoadMoreLayout = null;
    target.titleTv = null;
    target.clearIv = null;
    target.searchTv = null;

    // Detaching the listeners matters because each anonymous listener holds a reference to the
    // activity.
    backIbView.setOnClickListener(null);
    backIbView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
