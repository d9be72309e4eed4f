/*
 * Consumer that accepts each LoadedAd value and discards it without any further action.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import io.reactivex.functions.Consumer

internal object IgnoreSuccessConsumer : Consumer<LoadedAd> {

    override fun accept(loadedAd: LoadedAd) {
    }
}
