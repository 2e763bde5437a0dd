package com.minodex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Observed object: notifyObservers calls update on every attached Observer.
 */
public class Subject {

    private final List<Observer> observers = new ArrayList<>();

    public void attach(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(Observer observer) {
        observers.remove(observer);
    }

    public void notifyObservers() {
        // A copy, because an observer may detach itself from update (BaseActivity.finish does).
        for (Observer observer : new ArrayList<>(observers)) {
            observer.update(this);
        }
    }
}
