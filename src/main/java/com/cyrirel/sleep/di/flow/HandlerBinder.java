/*
 * Injects a ProblemsPresenter by writing it straight into the fragment's presenter field.
 */
package com.cyrirel.sleep.di.flow;

public final class HandlerBinder {
    public static void setHandler(ProblemsFragment problemsFragment, ProblemsPresenter handler) {
        problemsFragment.presenter = handler;
    }
}
