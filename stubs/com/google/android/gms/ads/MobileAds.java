// Stand-in for the AdMob public API (com.google.android.gms:play-services-ads-api is not served here; ads are an
// outside service): it loads no ad. Every load fails with "no fill", so the app goes on without an ad.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final List<String> REQUESTED = new CopyOnWriteArrayList<>();

    /** For tests: the ad units the app asked an ad of, in order (none was filled). */
    public static List<String> requestedAdUnits() {
        return new ArrayList<>(REQUESTED);
    }

    /** The stand-in's loaders note each ad unit asked. */
    public static void requested(String adUnitId) {
        REQUESTED.add(adUnitId);
    }

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
