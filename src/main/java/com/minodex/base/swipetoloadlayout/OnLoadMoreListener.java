/*
 * Single no-argument callback that is invoked when more data should load.
 */
package com.minodex.base.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
