// Stand-in for the Baidu map SDK's BaiduMap: markers, an info window and the map status, drawn by MapView; taps on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    LatLng center = new LatLng(39.914935, 116.403119);
    float zoom = 12f;
    OnMarkerClickListener clickListener;
    OnMarkerDragListener dragListener;
    OnMapClickListener mapClickListener;

    BaiduMap(MapView view) { this.view = view; }

    public void clear() {
        markers.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow w) {
        hideInfoWindow();
        infoWindow = w;
        view.addView(w.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { clickListener = l; }

    public void setOnMarkerDragListener(OnMarkerDragListener l) { dragListener = l; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    /**
     * This stub sets the new centre and zoom at once and redraws, unlike the Baidu SDK, which
     * animates the map to the new status.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) center = update.status.target;
        if (!Float.isNaN(update.status.zoom)) zoom = Math.max(3f, Math.min(21f, update.status.zoom));
        view.requestLayout();
        view.invalidate();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }
}
