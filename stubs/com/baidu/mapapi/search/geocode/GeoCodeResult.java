// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer to a forward geocode (never asked for by this app). */
public class GeoCodeResult extends SearchResult {
}
