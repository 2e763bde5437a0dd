/*
 * Callback interface that receives an Object and a clicked position.
 */
package com.minodex.view.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
