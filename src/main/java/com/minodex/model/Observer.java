/*
 * Observer callback whose update receives a Subject, the type MyApplicationSubject extends.
 */
package com.minodex.model;

public interface Observer {
    public void update(Subject sub);    //当观察者收到会调用此处
}
