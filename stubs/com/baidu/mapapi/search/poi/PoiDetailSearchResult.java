// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Never produced here: this app asks only for keyword searches. */
public class PoiDetailSearchResult extends SearchResult {
}
