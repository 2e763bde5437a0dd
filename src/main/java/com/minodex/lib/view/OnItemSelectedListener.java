/*
 * Single-method callback that receives the int position of a selected item.
 */
package com.minodex.lib.view;

public interface OnItemSelectedListener {
    public void onItemSelected(int position);
}
