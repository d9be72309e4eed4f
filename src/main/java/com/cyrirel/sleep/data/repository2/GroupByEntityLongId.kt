/*
 * RxJava mapping step that groups tab-item link rows by their tabId, keeping each group in input
 * order.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.TabItemCrossEntity
import io.reactivex.functions.Function

internal object GroupByEntityLongId : Function<List<TabItemCrossEntity>, Map<Long, List<TabItemCrossEntity>>> {
    override fun apply(t: List<TabItemCrossEntity>): Map<Long, List<TabItemCrossEntity>> {
        return t.groupBy { it.tabId }
    }
}
