/*
 * Stand-in for XPopup, which no registry serves: a popup laid over the activity's content, on
 * the side its builder names, and removed again by dismiss().
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    public PopupPosition position = PopupPosition.Left;
    public boolean hasShadow;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The layout of the popup's own content. */
    protected abstract int getImplLayoutId();

    /** Runs once, after the content is inflated. */
    protected void onCreate() {
    }

    public void show() {
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            LayoutParams params = new LayoutParams(content.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT,
                    position == PopupPosition.Right ? Gravity.END : Gravity.START);
            addView(content, params);
            onCreate();
        }
        setBackgroundColor(hasShadow ? 0x66000000 : 0);
        if (getParent() == null) {
            ViewGroup root = ((Activity) getContext()).findViewById(android.R.id.content);
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
