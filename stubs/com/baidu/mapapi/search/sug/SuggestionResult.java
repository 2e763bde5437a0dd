// Stand-in for the Baidu Map SDK's SuggestionResult: place-name suggestions (never made here).
package com.baidu.mapapi.search.sug;

public class SuggestionResult {
}
