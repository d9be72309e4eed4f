/*
 * Waits two seconds on the ui scheduler and then runs SendVoiceStats. The send chain is built when
 * invoke() is called, but it runs only after the timer completes.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DelayedSendVoiceStats @Inject constructor(
    private val sendVoiceStats: SendVoiceStats
) : () -> Completable {
    override fun invoke(): Completable {
        return Completable
            .timer(2, TimeUnit.SECONDS, Schedulers.ui())
            .andThen(sendVoiceStats.invoke())
    }
}
