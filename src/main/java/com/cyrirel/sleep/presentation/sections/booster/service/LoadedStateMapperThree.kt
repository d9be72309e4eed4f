package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState.Active
import io.reactivex.functions.Function

object LoadedStateMapperThree :Function<BoosterState, Active>{
    override fun apply(it: BoosterState): Active {
        return it as Active
    }

}
