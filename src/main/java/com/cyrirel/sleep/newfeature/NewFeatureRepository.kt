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


    override fun isEnabled(): Single<Boolean> {
        // No stored entity means the feature is not shown
        return newFeatureDao.getEntity().map {

            it.visible
        }.switchIfEmpty(Single.just(false))

    }


    override fun enable(): Completable {
        return Completable.fromAction {
            newFeatureDao.insertNewFeature(NewFeatureEntity(visible = false))
        }
    }
}
