// Stand-in for the AdMob public API (com.google.android.gms:play-services-ads-api is not served here; ads are an
// outside service): it loads no ad. Every load fails with "no fill", so the app goes on without an ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
