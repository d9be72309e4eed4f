/*
 * Subcomponent for CalmingSoundsActivity. It binds the source from CalmingSourceHolder alongside
 * BoostServiceModule, and creates CalmingSoundsInjector children that each add an IntValueHolder.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity

@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class, CalmingSourceHolder::class])
interface CalmingSoundsActivityInjector {

    fun getCalmingSoundsComponent(holder: IntValueHolder): CalmingSoundsInjector

    fun inject(activity: CalmingSoundsActivity)
}
