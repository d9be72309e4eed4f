/*
 * RxJava Function6 adapter that hands six prepared inputs to SoundMapper.buildSoundTabs to build
 * the list of SleepSoundsTab.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.CategoryEntity
import com.cyrirel.sleep.database.content.CategorySoundCrossEntity
import com.cyrirel.sleep.database.content.SleepSoundEntity
import com.cyrirel.sleep.database.content.TabEntity
import com.cyrirel.sleep.database.content.TabItemCrossEntity
import com.cyrirel.sleep.meditation.models.SleepSoundsTab
import io.reactivex.functions.Function6

class SixInputCombiner :
    Function6<Map<Long, SleepSoundEntity>, List<TabEntity>, Map<Long, List<TabItemCrossEntity>>, Map<Long, CategoryEntity>, Map<Long, List<CategorySoundCrossEntity>>, Set<Long>, List<SleepSoundsTab>> {
    /**
     * Arguments arrive in the order of the combining call's sources: sounds by id, tabs, tab-item
     * links by tab id, categories by id, category-sound links by category id, and an id set. That
     * order must match what buildSoundTabs expects.
     */
    override fun apply(
        t1: Map<Long, SleepSoundEntity>,
        t2: List<TabEntity>,
        t3: Map<Long, List<TabItemCrossEntity>>,
        t4: Map<Long, CategoryEntity>,
        t5: Map<Long, List<CategorySoundCrossEntity>>,
        t6: Set<Long>
    ): List<SleepSoundsTab> {
        return SoundMapper.buildSoundTabs(t1, t2, t3, t4, t5, t6)
    }

}
