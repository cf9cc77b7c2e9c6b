// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.core;

/** Base of every search answer; error tells whether anything was found. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
