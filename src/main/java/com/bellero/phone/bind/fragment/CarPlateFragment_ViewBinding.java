/*
 * Wires a CarPlateFragment to its layout. The constructor looks up seven required views under a
 * source view and stores them in the fragment's fields. Clicks on the three scan icons and the
 * bind button all go to the fragment's butterOnClick. Those four clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once after construction.
 */
package com.bellero.phone.bind.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;

public class CarPlateFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind reads that null as proof the bindings are
   * already cleared and throws.
   */
  private CarPlateFragment target;

  private View frameNoScanIvView;

  private View deviceIdScanIvView;

  private View plateNoScanIvView;

  private View bindBtnView;

  public CarPlateFragment_ViewBinding(final CarPlateFragment target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception Utils raises when the id is missing under
    // source, so a layout without this id fails here at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.frame_no_scan_iv, "field 'frameNoScanIv' and method 'butterOnClick'");
    target.frameNoScanIv = Utils.castView(view, R.id.frame_no_scan_iv, "field 'frameNoScanIv'", ImageView.class);
    frameNoScanIvView = view;
    // DebouncingOnClickListener drops a click that follows one it has just handled, so a quick
    // double tap reaches butterOnClick once; since all four views share that handler, it must tell
    // them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.frameNoEt = Utils.findRequiredViewAsType(source, R.id.frame_no_et, "field 'frameNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.device_id_scan_iv, "field 'deviceIdScanIv' and method 'butterOnClick'");
    target.deviceIdScanIv = Utils.castView(view, R.id.device_id_scan_iv, "field 'deviceIdScanIv'", ImageView.class);
    deviceIdScanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.deviceIdEt = Utils.findRequiredViewAsType(source, R.id.device_id_et, "field 'deviceIdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plate_no_scan_iv, "field 'plateNoScanIv' and method 'butterOnClick'");
    target.plateNoScanIv = Utils.castView(view, R.id.plate_no_scan_iv, "field 'plateNoScanIv'", ImageView.class);
    plateNoScanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterOnClick(p0);
      }
    });
    target.plateNoEt = Utils.findRequiredViewAsType(source, R.id.plate_no_et, "field 'plateNoEt'", EditText.class);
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
  public void unbind() {
    CarPlateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameNoScanIv = null;
    target.frameNoEt = null;
    target.deviceIdScanIv = null;
    target.deviceIdEt = null;
    target.plateNoScanIv = null;
    target.plateNoEt = null;
    target.bindBtn = null;

    // Each listener captures the fragment, so clearing them stops the old views from keeping it
    // reachable.
    frameNoScanIvView.setOnClickListener(null);
    frameNoScanIvView = null;
    deviceIdScanIvView.setOnClickListener(null);
    deviceIdScanIvView = null;
    plateNoScanIvView.setOnClickListener(null);
    plateNoScanIvView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
