/*
 * Adapts breathing-session settings to the BillingRepository interface. purchaseProduct stores the
 * chosen minutes and config id through the DAO. getSkuDetails combines the stored row with the
 * planner's active configs and the voice preference from SettingsStore. getPurchaseHistory
 * supplies those configs to getSkuDetails.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.breathing.BreathingSettingsDao
import com.cyrirel.sleep.database.breathing.BreathingSettingsEntity
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.breathing.BreathingSettingsRequest
import com.cyrirel.sleep.data.repository.BillingRepository
import com.cyrirel.sleep.timer.engine.SessionPlanner
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class BreathingRepository(
    private val dao: BreathingSettingsDao,
    private val configFactory: SessionPlanner,
    private val preferences: SettingsStore
) : BillingRepository {

    override fun purchaseProduct(request: BreathingSettingsRequest): Completable {
        // The insert runs only when the Completable is subscribed, on whatever scheduler the
        // caller picks.
        return Completable.fromAction {
            dao.insert(BreathingSettingsEntity(minutes = request.minutes, configId = request.configId))
        }
    }

    override fun getSkuDetails(): Single<BreathingSettings> {
        // zip emits only after both sources succeed; if the config list is empty, last() throws
        // NoSuchElementException and the Single ends in error.
        return Single.zip(dao.getSettings(), getPurchaseHistory(), BiFunction { t, u ->
            val minutes = t.minutes
            // fall back to the last config when the saved one is not among the active ones
            val config = u.find { it.id == t.configId } ?: u.last()
            BreathingSettings(minutes, preferences.breathingVoiceEnabled, config)
        })
    }

    override fun getPurchaseHistory(): Single<List<ActiveBreathingConfig>> {
        // getCycles is called as soon as this method runs, not at subscription.
        return Single.just(configFactory.getCycles())
    }

}
