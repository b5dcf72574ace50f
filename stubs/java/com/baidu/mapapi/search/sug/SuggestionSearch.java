// Stand-in for the Baidu map SDK's SuggestionSearch: asks the device's android.location.Geocoder for places matching the keyword in the city.
package com.baidu.mapapi.search.sug;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Each request runs on its own thread and asks for up to 10 places matching the city joined to the
 * trimmed keyword. A blank keyword is never sent and comes back as RESULT_NOT_FOUND. A
 * suggestion's key is the feature name, else the first address line, else the keyword, and its
 * point stays null when the address has no coordinates.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) { listener = l; }

    public boolean requestSuggestion(final SuggestionSearchOption option) {
        final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override public void run() {
                final SuggestionResult r = new SuggestionResult();
                try {
                    String kw = option.keyword == null ? "" : option.keyword.trim();
                    List<Address> found = kw.isEmpty() || !Geocoder.isPresent() ? null
                            : geocoder.getFromLocationName((option.city == null ? "" : option.city) + kw, 10);
                    if (found != null) for (Address a : found) {
                        SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                        s.key = a.getFeatureName() != null ? a.getFeatureName() : a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : kw;
                        if (a.hasLatitude() && a.hasLongitude()) s.pt = new LatLng(a.getLatitude(), a.getLongitude());
                        r.suggestions.add(s);
                    }
                    if (r.suggestions.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } catch (Exception e) {
                    r.error = SearchResult.ERRORNO.NETWORK_ERROR;
                }
                main.post(new Runnable() {
                    @Override public void run() { if (!destroyed && listener != null) listener.onGetSuggestionResult(r); }
                });
            }
        }, "SuggestionSearch").start();
        return true;
    }

    public void destroy() { destroyed = true; }
}
