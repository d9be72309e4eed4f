package com.cyrirel.sleep.ui.base;

public class StateHolder<T> {

    private volatile T current;

    public StateHolder(T state) {
        this.current = state;
    }

    public T getState() {
        return current;
    }

    public void setState(T state) {
        this.current = state;
    }
}
