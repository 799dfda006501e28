/*
 * Connects FailureDeviceDetailListActivity's annotated fields to views found by ID and routes
 * back-button taps to butterOnClick, the work ButterKnife.bind(this) performs in onCreate. The
 * constructor does all lookups at once. unbind clears the fields and the click listener.
 */
package com.bellero.phone.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellero.phone.R;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;

public class FailureDeviceDetailListActivity_ViewBinding implements Unbinder {
    private FailureDeviceDetailListActivity target;

    private View backIbView;

    public FailureDeviceDetailListActivity_ViewBinding(FailureDeviceDetailListActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public FailureDeviceDetailListActivity_ViewBinding(final FailureDeviceDetailListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, with the quoted description, when the ID is missing from the
        // layout. A layout mismatch therefore fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.back_ib, "field 'backIb' and method 'butterOnClick'");
        target.backIb = Utils.castView(view, R.id.back_ib, "field 'backIb'", ImageButton.class);
        backIbView = view;
        // The debouncing listener drops clicks that arrive too close together, so rapid repeated
        // taps reach butterOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.butterOnClick(p0);
            }
        });
        target.itemWarnHTv = Utils.findRequiredViewAsType(source, R.id.item_warn_h_tv, "field 'itemWarnHTv'", TextView.class);
        target.itemIdTv = Utils.findRequiredViewAsType(source, R.id.item_id_tv, "field 'itemIdTv'", TextView.class);
        target.itemPaiTv = Utils.findRequiredViewAsType(source, R.id.item_pai_tv, "field 'itemPaiTv'", TextView.class);
        target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FailureDeviceDetailListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIb = null;
        target.itemWarnHTv = null;
        target.itemIdTv = null;
        target.itemPaiTv = null;
        target.swipeRefreshLoadMoreLayout = null;
        target.deviceNameTv = null;

        // Detaches the listener so the view stops holding the anonymous class that refers to the
        // activity.
        backIbView.setOnClickListener(null);
        backIbView = null;
    }
}
