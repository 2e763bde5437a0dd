/*
 * Subject subclass whose exit() does nothing but call the inherited notifyObservers.
 */
package com.minodex.model;

public class MyApplicationSubject extends Subject {
    public void exit() {        //当你调用exit时就会通知所有观察者
        this.notifyObservers();
    }
}
