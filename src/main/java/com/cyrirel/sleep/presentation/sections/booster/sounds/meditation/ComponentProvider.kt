/*
 * Exposes a MeditationsComponent to whatever implements this interface.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.di.component.MeditationsComponent

interface ComponentProvider {
    val component: MeditationsComponent
}
