/*
 * Gives hosted code the calming sounds injector; CalmingSoundsActivity implements it.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.di.component.CalmingSoundsActivityInjector as CalmingComponent

interface CalmingComponentProvider {

    fun getComponent(): CalmingComponent
}
