/*
 * Indexes category entities by id for RxJava chains; if ids repeat, the last entity wins.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.CategoryEntity
import io.reactivex.functions.Function

internal object ModelIdMap : Function<List<CategoryEntity>, Map<Long, CategoryEntity>> {
    override fun apply(t: List<CategoryEntity>): Map<Long, CategoryEntity> {
        return t.associateBy { it.id }
    }
}
