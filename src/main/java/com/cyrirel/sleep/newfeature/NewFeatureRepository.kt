/*
 * Keeps a flag that says whether a new feature should be shown, and reads and writes it through
 * RxJava. Reading gives the stored flag, or false when nothing is stored. Marking the feature as
 * shown writes an entity whose flag is false, so every later read returns false.
 */
package com.cyrirel.sleep.newfeature

import com.cyrirel.sleep.data.repository.HeartRateSettings
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.database.mainscreen.MainScreenSessionDao
import com.cyrirel.sleep.database.newfeature.NewFeatureDao
import com.cyrirel.sleep.database.newfeature.NewFeatureEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Comparator

class NewFeatureRepository(
    private val newFeatureDao: NewFeatureDao,
    feedbackDao: MainScreenSessionDao,
    private val deviceManager: AppSettings,
    versionComparator: Comparator<String>
) : HeartRateSettings {


    override fun shouldShowNewFeature(): Single<Boolean> {
        // No stored entity means the feature is not shown
        return newFeatureDao.getNewFeature().map {

            it.shouldShowNewFeature
        }.switchIfEmpty(Single.just(false))

    }


    /**
     * Nothing is written until the Completable is subscribed, and the insert then runs on the
     * subscribing thread.
     */
    override fun setNewFeatureShown(): Completable {
        return Completable.fromAction {
            newFeatureDao.insertNewFeature(NewFeatureEntity(shouldShowNewFeature = false))
        }
    }
}
