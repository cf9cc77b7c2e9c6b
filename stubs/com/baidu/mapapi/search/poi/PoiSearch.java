// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.poi;

import android.location.Address;

import com.baidu.mapapi.search.core.LocalSearch;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search through Android's Geocoder (place names it knows). With cityLimit the city is
 * put in front of the keyword. The answer reaches the listener on the main thread, unless
 * destroy() came first; nothing found gives a PoiResult whose getAllPoi() is null.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        String query = option.cityLimit && option.city != null ? option.city + " " + option.keyword : option.keyword;
        int capacity = Math.max(1, option.pageCapacity);
        List<Address> found = LocalSearch.named(query, capacity * (option.pageNum + 1));
        List<PoiInfo> page = new ArrayList<>();
        for (int i = capacity * option.pageNum; i < found.size(); i++) {
            page.add(LocalSearch.toPoi(found.get(i)));
        }
        final PoiResult result = new PoiResult(page.isEmpty() ? null : page);
        LocalSearch.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
