// Stand-in for the Baidu map SDK's SuggestionResult: named places with their points.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    final List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() { return suggestions; }

    public static class SuggestionInfo {
        public String key;
        LatLng pt;

        public String getKey() { return key; }

        public LatLng getPt() { return pt; }
    }
}
