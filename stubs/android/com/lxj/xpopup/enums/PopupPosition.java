/* Stand-in for XPopup, which no registry serves: only the members the app calls. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right
}
