/*
 * Passes lifecycle events from an owner to a RecordDeletedPopup through androidx's
 * GeneratedAdapter interface. Only ON_DESTROY is acted on, and it calls the popup's onDestroy.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RecordDeletedPopup_LifecycleAdapter implements GeneratedAdapter {
    final RecordDeletedPopup mReceiver;

    RecordDeletedPopup_LifecycleAdapter(RecordDeletedPopup receiver) {
        this.mReceiver = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls dispatched as onAny return at once, so nothing reaches the popup for them.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no MethodCallsLogger the call always goes through; with one, onDestroy runs
            // only if approveCall returns true.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
        }
    }
}
