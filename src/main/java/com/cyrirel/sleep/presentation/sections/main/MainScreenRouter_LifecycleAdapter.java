/*
 * Relays Android lifecycle events to a MainScreenRouter. callMethods runs router.onStart on
 * ON_START and router.onStop on ON_STOP, and ignores every other event.
 */
package com.cyrirel.sleep.presentation.sections.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainScreenRouter_LifecycleAdapter implements GeneratedAdapter {
  final MainScreenRouter router;

  MainScreenRouter_LifecycleAdapter(MainScreenRouter router) {
    this.router = router;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The lifecycle library dispatches each event once with onAny false and once with it true. The
    // router has no any-event handler, so the second pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is present it approves each method name at most once per dispatch, so a
      // method reachable through several adapters is not run twice. With no logger the call always
      // runs.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        router.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        router.onStop();
      }
      return;
    }
  }
}
