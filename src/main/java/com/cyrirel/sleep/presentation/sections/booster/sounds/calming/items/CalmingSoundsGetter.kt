/*
 * Exposes an option's items list as a function object for use in sequence mapping steps.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

internal object CalmingSoundsGetter : kotlin.jvm.functions.Function1<CalmingSoundOption, List<CalmingSoundVM>> {

    override fun invoke(option: CalmingSoundOption): List<CalmingSoundVM> = option.items

}
