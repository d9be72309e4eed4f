// Stand-in for the Xiaomi GetApps install-referrer API (an outside store service, not served here): AppsFlyer's SDK
// implements this listener and looks the API up at start; with no such store on this host it is never called.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
}
