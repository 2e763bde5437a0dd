/*
 * Single no-argument callback that is invoked when a refresh is requested.
 */
package com.minodex.base.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
