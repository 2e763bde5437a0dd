// Stand-in for the Baidu Map SDK's PoiSearch: there is no place search here, so every search answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The options are ignored here, unlike the Baidu SDK, which queries its search service with
     * them.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        return answerNotFound(false);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answerNotFound(false);
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        return answerNotFound(true);
    }

    public void destroy() {
        listener = null;
    }

    private boolean answerNotFound(final boolean detail) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (detail) {
                    listener.onGetPoiDetailResult(new PoiDetailResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
                } else {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
                }
            }
        });
        return true;
    }
}
