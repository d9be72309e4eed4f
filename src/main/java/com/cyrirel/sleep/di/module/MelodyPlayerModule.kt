/*
 * Builds the alarm melody picker presenter. It combines the sound player, sound list and
 * subscription use cases from the graph with a starting state taken from the module's constructor
 * arguments. A nullable selectedId means no melody is preselected in that state, and source
 * records where the picker was opened from.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.core.feature.sounds.SoundsListAction
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.di.screens.MelodiesMapperImpl
import com.cyrirel.sleep.di.screens.MelodiesPresenter
import com.cyrirel.sleep.di.screens.PickAlarmMelodySource
import com.cyrirel.sleep.di.screens.MelodySelectState
import com.cyrirel.sleep.di.screens.MelodyStateUpdaterImpl
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer
import com.cyrirel.sleep.ui.base.StateHolder
import dagger.Module
import dagger.Provides

@Module
class MelodyPlayerModule(
    private val selectedId: Long?,
    private val source: PickAlarmMelodySource
) {

    @Provides
    fun provideMelodyPlayerPresenter(
        melodyPlayerController: SleepSoundPlayer,
        getAlarmSoundsUseCase: SoundsListAction,
        getSubscriptionStateUseCase: SubscriptionProductsAction

    ): MelodiesPresenter {
        // MelodySelectState.Initial is given selectedId as is, including null. The presenter's
        // state updater is built here from a new MelodiesMapperImpl instead of being injected.
        return MelodiesPresenter(
            melodyPlayerController,
            getAlarmSoundsUseCase,
            getSubscriptionStateUseCase,
            StateHolder(
                MelodySelectState.Initial(
                    selectedId,
                    source
                )
            ),
            MelodyStateUpdaterImpl(MelodiesMapperImpl())
        )
    }

}
