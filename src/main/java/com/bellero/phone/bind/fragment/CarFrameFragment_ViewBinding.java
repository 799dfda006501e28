/*
 * ButterKnife binding for CarFrameFragment. The constructor looks up the five annotated views in
 * the inflated layout, assigns them to the fragment's fields, and routes clicks on the three
 * clickable ones to butterOnClick. unbind clears those fields and listeners again.
 */
package com.bellero.phone.bind.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class CarFrameFragment_ViewBinding implements Unbinder {
  private CarFrameFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View deviceIdScanIvView;

  private View frameNoScanIvView;

  private View bindBtnView;

  @UiThread
  public CarFrameFragment_ViewBinding(final CarFrameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with a message naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.device_id_scan_iv, "field 'deviceIdScanIv' and method 'butterOnClick'");
    target.deviceIdScanIv = Utils.castView(view, R.id.device_id_scan_iv, "field 'deviceIdScanIv'", ImageView.class);
    deviceIdScanIvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.deviceIdEt = Utils.findRequiredViewAsType(source, R.id.device_id_et, "field 'deviceIdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frame_no_scan_iv, "field 'frameNoScanIv' and method 'butterOnClick'");
    target.frameNoScanIv = Utils.castView(view, R.id.frame_no_scan_iv, "field 'frameNoScanIv'", ImageView.class);
    frameNoScanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.frameNoEt = Utils.findRequiredViewAsType(source, R.id.frame_no_et, "field 'frameNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'butterOnClick'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", Button.class);
    bindBtnView = view;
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
    CarFrameFragment target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the fragment and the old
    // views.
    target.deviceIdScanIv = null;
    target.deviceIdEt = null;
    target.frameNoScanIv = null;
    target.frameNoEt = null;
    target.bindBtn = null;

    deviceIdScanIvView.setOnClickListener(null);
    deviceIdScanIvView = null;
    frameNoScanIvView.setOnClickListener(null);
    frameNoScanIvView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
