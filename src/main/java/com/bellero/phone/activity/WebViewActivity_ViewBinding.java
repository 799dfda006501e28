/*
 * Wires WebViewActivity's views by finding the back button, the title text and the web view by id,
 * and routes back-button clicks to butterOnClick; unbind undoes this and may run only once.
 */
package com.bellero.phone.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's backIb field has
   * been cleared.
   */
  private View backIbView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
    target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
    backIbView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap normally reaches butterOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second call hits the check above and throws.
    this.target = null;

    target.backIb = null;
    target.titleTv = null;
    target.webView = null;

    backIbView.setOnClickListener(null);
    backIbView = null;
  }
}
