/*
 * Flattening function that emits each entity of a list as its own Observable item in list order;
 * an empty list gives a stream that completes without items.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object EntitiesToStream : Function<List<SleepRecordEntity>, ObservableSource<out SleepRecordEntity>> {

    override fun apply(list: List<SleepRecordEntity>): ObservableSource<out SleepRecordEntity> {
        return Observable.fromIterable(list)
    }

}
