// Stand-in for the Baidu Map SDK's ShareUrlResult: the answer to a share-link request.
package com.baidu.mapapi.search.share;

import com.baidu.mapapi.search.core.SearchResult;

public class ShareUrlResult extends SearchResult {

    ShareUrlResult(ERRORNO error) {
        this.error = error;
    }
}
