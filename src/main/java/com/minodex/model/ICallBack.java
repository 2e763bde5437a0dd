/*
 * Generic callback handing back a result of type T together with an error String.
 */
package com.minodex.model;

public interface ICallBack<T> {
    public void onResult(T data, String error);
}
