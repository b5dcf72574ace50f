// Stand-in for the Baidu map SDK's GeoCoder: asks the device's android.location.Geocoder (an address for a place, a place for a point), answers on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Each geocode or reverse-geocode call starts its own background thread and posts the answer to
 * the main looper, where the Baidu SDK queries its own web service instead. Geocoding sends the
 * city and address joined with no separator as one query. A thrown exception is reported as
 * NETWORK_ERROR, and no match as RESULT_NOT_FOUND. destroy only stops later callbacks from being
 * delivered.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) { listener = l; }

    public boolean geocode(GeoCodeOption option) {
        return search((option.city == null ? "" : option.city) + (option.address == null ? "" : option.address), null, option.address);
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return search(null, option.location, null);
    }

    private boolean search(final String q, final LatLng point, final String address) {
        final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override public void run() {
                final GeoCodeResult r = new GeoCodeResult();
                r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                try {
                    List<Address> found = !Geocoder.isPresent() ? null : point != null ? geocoder.getFromLocation(point.latitude, point.longitude, 1)
                            : q.isEmpty() ? null : geocoder.getFromLocationName(q, 1);
                    if (found != null && !found.isEmpty() && found.get(0).hasLatitude()) {
                        Address a = found.get(0);
                        r.location = new LatLng(a.getLatitude(), a.getLongitude());
                        r.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : address;
                        r.error = SearchResult.ERRORNO.NO_ERROR;
                    }
                } catch (Exception e) {
                    r.error = SearchResult.ERRORNO.NETWORK_ERROR;
                }
                main.post(new Runnable() {
                    @Override public void run() {
                        if (destroyed || listener == null) return;
                        if (point == null) listener.onGetGeoCodeResult(r);
                        else listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(r));
                    }
                });
            }
        }, "GeoCoder").start();
        return true;
    }

    public void destroy() { destroyed = true; }
}
