/* Stand-in for XPopup, which no registry serves: a popup drawn in from a side of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }
}
