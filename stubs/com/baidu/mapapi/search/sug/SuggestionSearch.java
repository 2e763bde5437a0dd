// Stand-in for the Baidu Map SDK's SuggestionSearch: the suggestion search (only declared by the code).
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
}
