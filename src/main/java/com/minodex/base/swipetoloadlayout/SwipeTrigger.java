/*
 * Hooks for the stages of a swipe: prepare, move with an offset, release, complete and reset.
 */
package com.minodex.base.swipetoloadlayout;

public interface SwipeTrigger {

    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
