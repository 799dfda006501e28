/*
 * Stand-in for the Baidu map SDK, a map renderer that is not rebuilt here: a plain view that
 * holds its BaiduMap (the overlays and status the app sets) and reports a tap as a map click on
 * the point it is centred on.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xD5));
        setWillNotDraw(false);
        setClickable(true);
        markerPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.click();
        return true;
    }

    /** Draws one dot for each marker, at the centre when there is one. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!map.getOverlays().isEmpty()) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 12, markerPaint);
        }
    }
}
