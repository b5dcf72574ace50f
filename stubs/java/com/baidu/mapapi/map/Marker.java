// Stand-in for the Baidu map SDK's Marker: a point on the map, moved when dragged.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    LatLng position;
    final BitmapDescriptor icon;
    final boolean draggable;

    Marker(MarkerOptions o) {
        position = o.position;
        icon = o.icon;
        draggable = o.draggable;
    }

    public LatLng getPosition() { return position; }
}
