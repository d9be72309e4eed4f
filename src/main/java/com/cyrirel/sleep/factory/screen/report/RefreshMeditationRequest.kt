/*
 * Input to RefreshMeditationUseCase: the meditation now playing, keys already picked in this
 * round, and the shuffle seed.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.MeditationKey

data class RefreshMeditationRequest(val currentSound: CurrentMeditation,
                                    val usedSounds: Set<MeditationKey>,
                                    val randomSeed: Long)
