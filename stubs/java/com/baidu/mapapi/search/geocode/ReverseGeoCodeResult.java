// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;

    ReverseGeoCodeResult(GeoCodeResult r) {
        error = r.error;
        address = r.address;
    }

    public String getAddress() { return address; }
}
