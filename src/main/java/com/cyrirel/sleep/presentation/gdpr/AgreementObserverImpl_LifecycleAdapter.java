/*
 * Routes lifecycle events to an AgreementObserverImpl: ON_CREATE triggers appCreated() and
 * ON_DESTROY triggers appDestroyed(), while other events and onAny calls are ignored.
 */
package com.cyrirel.sleep.presentation.gdpr;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AgreementObserverImpl_LifecycleAdapter implements GeneratedAdapter {
    final AgreementObserverImpl observer;

    AgreementObserverImpl_LifecycleAdapter(AgreementObserverImpl observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A null logger means the call is made unconditionally; otherwise the logger must
            // approve the "appCreated" name first.
            if (!hasLogger || logger.approveCall("appCreated", 1)) {
                observer.appCreated();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Same gate as above, using the "appDestroyed" name.
            if (!hasLogger || logger.approveCall("appDestroyed", 1)) {
                observer.appDestroyed();
            }
        }
    }
}
