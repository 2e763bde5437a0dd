package com.minodex.base.entity;

import java.util.List;

/**
 * Wrapped data class to implements a tree expandable data
 */
public interface IExpandable<T> {


    int getLevel();


    /**
     * Child items of this node; getLevel gives the node's depth in the tree.
     */
    List<T> getSubItems();


    boolean isExpanded();


    void setExpanded(boolean expanded);
}
