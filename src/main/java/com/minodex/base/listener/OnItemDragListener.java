/*
 * Callbacks for one item drag: a start at a position, moves from one holder and position to
 * another, then an end.
 */
package com.minodex.base.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Listen item drag event
 */
public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
