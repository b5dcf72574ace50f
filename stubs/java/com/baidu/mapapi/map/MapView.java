// Stand-in for the Baidu map SDK's MapView: a plain Mercator canvas showing the markers and info window; tap the map, tap or drag a marker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconSize = (int) (32 * getResources().getDisplayMetrics().density);
    private Marker touched;
    private boolean dragging;
    private float downX, downY;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only this flat colour lies under the markers in this stub, unlike the Baidu MapView,
        // which draws map tiles.
        setBackgroundColor(0xFFE8F0E0);
    }

    public BaiduMap getMap() { return map; }

    /**
     * Both are empty in this stub, unlike the Baidu SDK, where they resume and pause the map's
     * rendering.
     */
    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { map.clear(); }

    public void onSaveInstanceState(Bundle out) {
        out.putDouble("map_lat", map.center.latitude);
        out.putDouble("map_lng", map.center.longitude);
        out.putFloat("map_zoom", map.zoom);
    }

    private double scale() { return 256 * Math.pow(2, map.zoom); }

    private double[] world(LatLng p) {
        double s = scale(), sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * s, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * s};
    }

    private float[] toScreen(LatLng p) {
        double[] w = world(p), c = world(map.center);
        return new float[]{(float) (w[0] - c[0] + getWidth() / 2.0), (float) (w[1] - c[1] + getHeight() / 2.0)};
    }

    private LatLng fromScreen(float x, float y) {
        double[] c = world(map.center);
        double s = scale(), wx = x - getWidth() / 2.0 + c[0], wy = y - getHeight() / 2.0 + c[1];
        double n = Math.PI - 2 * Math.PI * wy / s;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / s * 360 - 180);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        InfoWindow w = map.infoWindow;
        if (w == null) return;
        float[] p = toScreen(w.position);
        View v = w.view;
        int left = (int) p[0] - v.getMeasuredWidth() / 2, top = (int) p[1] + w.yOffset - v.getMeasuredHeight();
        v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.markers) {
            float[] p = toScreen(m.position);
            Drawable d = null;
            try {
                if (m.icon != null) d = getResources().getDrawable(m.icon.resId, getContext().getTheme());
            } catch (RuntimeException ignored) { }
            if (d == null) {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1] - iconSize / 2f, iconSize / 3f, paint);
                continue;
            }
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : iconSize, h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : iconSize;
            d.setBounds((int) p[0] - w / 2, (int) p[1] - h, (int) p[0] + w / 2, (int) p[1]);
            d.draw(canvas);
        }
    }

    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            float[] p = toScreen(map.markers.get(i).position);
            if (Math.abs(x - p[0]) <= iconSize && y <= p[1] + iconSize / 2f && y >= p[1] - 2 * iconSize) return map.markers.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches in this stub only tap or drag markers and tap the map, unlike the Baidu MapView,
        // where the map itself can also be panned and pinch-zoomed.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = markerAt(e.getX(), e.getY());
                dragging = false;
                downX = e.getX();
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null || !touched.draggable) return true;
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return true;
                if (!dragging && map.dragListener != null) map.dragListener.onMarkerDragStart(touched);
                dragging = true;
                touched.position = fromScreen(e.getX(), e.getY());
                invalidate();
                if (map.dragListener != null) map.dragListener.onMarkerDrag(touched);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && map.dragListener != null) map.dragListener.onMarkerDragEnd(touched);
                else if (touched != null && map.clickListener != null) map.clickListener.onMarkerClick(touched);
                else if (touched == null && map.mapClickListener != null) map.mapClickListener.onMapClick(fromScreen(e.getX(), e.getY()));
                else performClick();
                touched = null;
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
