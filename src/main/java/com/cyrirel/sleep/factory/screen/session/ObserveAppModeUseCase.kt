/*
 * Exposes AppModeMerger's BoosterState as a SingleUseCase, asking the merger anew on each build.
 */
package com.cyrirel.sleep.factory.screen.session

import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class ObserveAppModeUseCase @Inject constructor(private val appModeMerger: AppModeMerger) : SingleUseCase<BoosterState>() {

    override fun buildUseCaseSingle(): Single<BoosterState> =
        appModeMerger.getAppMode()

}
