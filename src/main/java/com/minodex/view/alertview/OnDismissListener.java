/*
 * Callback interface that receives an Object argument on dismissal.
 */
package com.minodex.view.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
