/*
 * Fetches a deferred app link and reports only completion.
 */
package com.cyrirel.sleep.repository.remoteconfig

import io.reactivex.Completable

interface DeferredAppLinkFetcher {


    fun fetchDeferredAppLink(): Completable

}
