/*
 * Builds a NativeAdLoader from PrimaryNativeAdModule.createNativeAdLoader using a Context, an
 * Analytics and a SleepDataStore that the caller has already resolved. No Provider type is offered
 * here, and a null result raises a NullPointerException.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader;

public final class NativeAdLoaderProvider {

    public static NativeAdLoader provideNativeAdLoader(PrimaryNativeAdModule instance,
        Context context, Analytics analytics, SleepDataStore dataStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createNativeAdLoader(context, analytics, dataStore));
    }
}
