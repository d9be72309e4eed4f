package com.cyrirel.sleep.ads.rewarded

import android.content.Context
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.google.android.gms.ads.f_2
import com.google.android.gms.ads.i0.b_2
import com.google.android.gms.ads.i0.d_2
import com.google.android.gms.ads.m_2
import com.google.android.gms.ads.o
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Single

internal class AdMobRewardedAdLoader(
    private val context: Context
) : AdLoader {

    val listeners: MutableList<m_2> = mutableListOf()

    override fun load(id: String): Single<LoadedAd> {
        return Single.g { emitter ->
            timber.log.Timber.d("loadAd $id")
            val trace = FirebasePerformance.getInstance().newTrace("rewarded_ad_trace")
            trace.putAttribute("placement_id", id)
            val callback = object : d_2() {
                override fun d(error: o?) {
                    trace.stop()
                    if (emitter.isDisposed) return
                    val errorMsg = "network = admob, error=${error?.c()}"
                    val adNetwork = AdMobNetwork
                    emitter.onError(AdLoadException(errorMsg, adNetwork, id))
                }

                override fun b(rewardedAd: b_2) {
                    trace.stop()
                    if (emitter.isDisposed) return

                    // Forward the ad's full screen callbacks to all registered listeners.
                    rewardedAd.b(object : m_2() {
                        override fun a() {
                            super.a()
                            listeners.forEach { it.a() }
                        }

                        override fun b(adError: com.google.android.gms.ads.a?) {
                            super.b(adError)
                            listeners.forEach { it.b(adError) }
                        }

                        override fun c() {
                            super.c()
                            listeners.forEach { it.c() }
                        }

                        override fun d() {
                            super.d()
                            listeners.forEach { it.d() }
                        }
                    })

                    val loadedAd = LoadedAd(
                        ad = rewardedAd,
                        adType = AdType.Rewarded,
                        time = System.currentTimeMillis(),
                        network = AdMobNetwork,
                        isPrefetched = false
                    )
                    emitter.onSuccess(loadedAd)
                }
            }

            trace.start()
            b_2.a(
                context,
                id,
                f_2.a().d(),
                callback
            )
        }
    }


}
