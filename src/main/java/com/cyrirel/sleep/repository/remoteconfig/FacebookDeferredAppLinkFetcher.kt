/*
 * Turns the SDK's callback-based deferred app link fetch into Rx. A Maybe emits the link data, or
 * completes empty when the SDK returns null. The handler gets the data before ignoreElement
 * reduces the result to a Completable, so callers see only completion or an error.
 */
package com.cyrirel.sleep.repository.remoteconfig

import android.content.Context
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.facebook.applinks.AppLinkData
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

class FacebookDeferredAppLinkFetcher @Inject constructor(private val context: Context, private val appLinkHandler: AppLinkHandler) : DeferredAppLinkFetcher {


    override fun fetchDeferredAppLink(): Completable {
        return Maybe.create<AppLinkData> { emitter ->

            AppLinkData.fetchDeferredAppLinkData(context) {
                // Once the subscriber is gone, this skips both logging and emitting.
                if (emitter.isDisposed) return@fetchDeferredAppLinkData
                timber.log.Timber.d("fetchDeferredAppLinkData ${it?.targetUri}")
                if (it != null) {
                    emitter.onSuccess(it)
                } else {
                    emitter.onComplete()
                }
            }

        }
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    appLinkHandler.handleAppLink(it)
                }
                .ignoreElement()
    }

}
