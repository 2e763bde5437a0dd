/*
 * Callback contract that passes a single int deltaY to overScrollBy.
 */
package com.minodex.lib.lib.recycleview;

public interface OverScrollListener {


    void overScrollBy(int deltaY);



}
