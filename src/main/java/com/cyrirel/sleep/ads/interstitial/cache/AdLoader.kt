/*
 * Contract for loading one ad by id as a single asynchronous result.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import io.reactivex.Single

interface AdLoader {
    fun load(id: String) : Single<LoadedAd>
}
