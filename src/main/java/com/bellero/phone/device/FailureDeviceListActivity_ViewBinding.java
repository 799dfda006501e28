/*
 * Connects FailureDeviceListActivity's annotated fields to views found by ID and routes
 * back-button taps to butterOnClick, the work ButterKnife.bind(this) performs in onCreate. All
 * lookups happen in the constructor. unbind clears every bound field and the click listener, and a
 * second call is rejected.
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

public class FailureDeviceListActivity_ViewBinding implements Unbinder {
    private FailureDeviceListActivity target;

    private View backIbView;

    public FailureDeviceListActivity_ViewBinding(FailureDeviceListActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public FailureDeviceListActivity_ViewBinding(final FailureDeviceListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, with the quoted field description, if the layout has no view
        // with this ID. A missing or renamed view therefore fails as soon as binding runs.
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
        target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
        target.itemIdTv = Utils.findRequiredViewAsType(source, R.id.item_id_tv, "field 'itemIdTv'", TextView.class);
        target.itemLevelTv = Utils.findRequiredViewAsType(source, R.id.item_level_tv, "field 'itemLevelTv'", TextView.class);
        target.itemPaiTv = Utils.findRequiredViewAsType(source, R.id.item_pai_tv, "field 'itemPaiTv'", TextView.class);
        target.swipeRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLoadMoreLayout'", SwipeRefreshLoadMoreLayout.class);
        target.pcTv = Utils.findRequiredViewAsType(source, R.id.pc_tv, "field 'pcTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FailureDeviceListActivity target = this.target;
        // Clearing target below makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIb = null;
        target.itemWarnHTv = null;
        target.itemDateTv = null;
        target.itemIdTv = null;
        target.itemLevelTv = null;
        target.itemPaiTv = null;
        target.swipeRefreshLoadMoreLayout = null;
        target.pcTv = null;

        // Removes the listener so the button no longer keeps the anonymous class, and through it
        // the activity, reachable.
        backIbView.setOnClickListener(null);
        backIbView = null;
    }
}
