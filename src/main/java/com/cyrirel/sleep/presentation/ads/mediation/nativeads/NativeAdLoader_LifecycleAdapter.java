/*
 * Forwards Android lifecycle events to a NativeAdLoader, calling its destroy() when the owner
 * reaches ON_DESTROY and ignoring every other event.
 */
package com.cyrirel.sleep.presentation.ads.mediation.nativeads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NativeAdLoader_LifecycleAdapter implements GeneratedAdapter {
    final NativeAdLoader loader;

    NativeAdLoader_LifecycleAdapter(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny do nothing here; only the ON_DESTROY dispatch reaches the loader.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger destroy() runs directly; with one, it runs only if the logger
            // approves the "destroy" name.
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                loader.destroy();
            }
        }
    }
}
