package com.minodex.base.entity;

/**
 * This class is the supporting class for providing different item layouts.
 */

public interface MultiItemEntity {

    /**
     * Adapters use this value as the row's view type, so each distinct layout needs a distinct
     * value.
     */
    int getItemType();
}
