/*
 * Wraps a layout code chosen at construction and returns it as the row's item type, so a
 * multi-type list can pick a layout per row.
 */
package com.minodex.adapter.current.item;

import com.minodex.base.entity.MultiItemEntity;

public class RootHomeItem implements MultiItemEntity {


    public static final int banner_layout = 0;
    public static final int icons_layout = 1;
    private int current_layout;

    /**
     * Any int is stored as given; nothing checks it against the two constants.
     */
    public RootHomeItem(int layout) {
        current_layout = layout;
    }


    @Override
    public int getItemType() {
        return current_layout;
    }
}
