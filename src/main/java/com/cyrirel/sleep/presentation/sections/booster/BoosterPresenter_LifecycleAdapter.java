/*
 * Ties a BoosterPresenter to the owner's start and stop events: ON_START calls screenStart() and
 * ON_STOP calls screenStop(), while other events and onAny calls are ignored.
 */
package com.cyrirel.sleep.presentation.sections.booster;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BoosterPresenter_LifecycleAdapter implements GeneratedAdapter {
    final BoosterPresenter presenter;

    BoosterPresenter_LifecycleAdapter(BoosterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call is made at once; a logger can block it by refusing the
            // "screenStart" name.
            if (!hasLogger || logger.approveCall("screenStart", 1)) {
                presenter.screenStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Same rule for screenStop().
            if (!hasLogger || logger.approveCall("screenStop", 1)) {
                presenter.screenStop();
            }
        }
    }
}
