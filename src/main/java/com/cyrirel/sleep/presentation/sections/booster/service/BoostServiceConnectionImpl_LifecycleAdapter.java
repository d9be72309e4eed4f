/*
 * Forwards lifecycle events from a LifecycleOwner to a BoostServiceConnectionImpl. callMethods
 * skips the catch-all pass, calls the receiver's onStart on ON_START and its onStop on ON_STOP,
 * and does nothing for every other event.
 */
package com.cyrirel.sleep.presentation.sections.booster.service;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BoostServiceConnectionImpl_LifecycleAdapter implements GeneratedAdapter {
  final BoostServiceConnectionImpl mReceiver;

  BoostServiceConnectionImpl_LifecycleAdapter(BoostServiceConnectionImpl receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger, the receiver is called only when approveCall returns true; without one, the
      // call always goes through.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop();
      }
      return;
    }
  }
}
