package com.cyrirel.sleep.data.repository2

import io.reactivex.functions.Function6

class SixInputCombiner :
    Function6<Map<Long, Any>, List<Any>, Map<Long, Any>, Map<Long, Any>, Map<Long, Any>, Set<Long>, Any> {
    override fun apply(
        t1: Map<Long, Any>,
        t2: List<Any>,
        t3: Map<Long, Any>,
        t4: Map<Long, Any>,
        t5: Map<Long, Any>,
        t6: Set<Long>
    ): Any {
        return SoundMapper.buildSoundTabs(t1, t2, t3, t4, t5, t6)
    }

}
