/*
 * Single no-argument hook that is fired to start a load-more.
 */
package com.minodex.base.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {

    void onLoadMore();
}
