/*
 * Single no-argument hook that is fired to start a refresh.
 */
package com.minodex.base.swipetoloadlayout;

public interface SwipeRefreshTrigger {

    void onRefresh();
}
