// Stand-in for the Baidu Map SDK's PoiIndoorResult: the answer to an indoor search (never made here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
