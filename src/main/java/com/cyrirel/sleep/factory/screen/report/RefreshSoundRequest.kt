/*
 * Input to RefreshSoundUseCase: current sound id, ids used this round, shuffle seed.
 */
package com.cyrirel.sleep.factory.screen.report

data class RefreshSoundRequest(val currentSound: Long,
                               val usedSounds: Set<Long>,
                               val randomSeed: Long)
