// Stand-in for the AdMob public API (com.google.android.gms:play-services-ads-api is not served here; ads are an
// outside service): it loads no ad. Every load fails with "no fill", so the app goes on without an ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        com.google.android.gms.ads.MobileAds.requested(adUnitId);
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
