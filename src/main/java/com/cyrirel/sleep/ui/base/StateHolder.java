package com.cyrirel.sleep.ui.base;

public class StateHolder<T> {

    private volatile T state;

    public StateHolder(T state) {
        this.state = state;
    }

    public T getState() {
        return state;
    }

    public void setState(T state) {
        this.state = state;
    }
}
