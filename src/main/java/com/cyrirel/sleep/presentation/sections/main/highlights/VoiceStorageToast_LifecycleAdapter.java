/*
 * Relays Android lifecycle events to a VoiceStorageToast. Only ON_DESTROY reaches it, and then it
 * calls toast.onStop. The onAny pass and all other events do nothing.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VoiceStorageToast_LifecycleAdapter implements GeneratedAdapter {
  final VoiceStorageToast toast;

  VoiceStorageToast_LifecycleAdapter(VoiceStorageToast toast) {
    this.toast = toast;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger present, the call runs only if the logger approves this method name for the
      // current dispatch, which keeps it from running twice.
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        toast.onStop();
      }
      return;
    }
  }
}
