/* Stand-in for XPopup, which no registry serves: only the members the app calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final Context context;
        private PopupPosition position = PopupPosition.Left;
        private boolean hasStatusBarShadow;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        /** Whether the rest of the screen is dimmed while the popup shows. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            this.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.position = position;
            popupView.hasShadow = hasStatusBarShadow;
            return popupView;
        }
    }
}
