/*
 * RxJava mapping step that buckets category-sound link rows by their categoryId.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.CategorySoundCrossEntity
import io.reactivex.functions.Function

internal object GroupByCategoryId : Function<List<CategorySoundCrossEntity>, Map<Long, List<CategorySoundCrossEntity>>> {
    override fun apply(t: List<CategorySoundCrossEntity>): Map<Long, List<CategorySoundCrossEntity>> {
        // groupBy keeps each bucket in input order, and an empty list gives an empty map.
        return t.groupBy { it.categoryId }
    }

}
