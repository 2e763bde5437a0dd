package com.minodex.lib.lib.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 下拉显示图片
 */
public interface IPullToZoom<T extends View> {


    /**
     * 下拉显示图片核心view
     *
     * @return T
     */
    T getPullRootView();

    /**
     * 下拉显示图片顶部View
     * 如:Banner
     *
     * @return 顶部view
     */
    View getHeaderView();

    /**
     * 下拉显示图片放大的view
     *
     * @return 返回放大的View
     */
    View getZoomView();

    void handleStyledAttributes(TypedArray typedArray);

    /**
     * @return if is zooming
     */
    boolean isZooming();

    /**
     * @return if hide header
     */
    boolean isHideHeader();

    /**
     * @return if parallax
     */
    boolean isParallax();

    /**
     * @return if pull to zoom enabled
     */
    boolean isPullToZoomEnabled();
}
