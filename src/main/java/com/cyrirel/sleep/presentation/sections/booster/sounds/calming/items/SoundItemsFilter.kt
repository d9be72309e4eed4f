/*
 * Keeps only the Item entries of a view-model list and drops every other subtype, as a function
 * object.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

internal object SoundItemsFilter : kotlin.jvm.functions.Function1<List<CalmingSoundVM>, List<CalmingSoundVM.Item>> {

    override fun invoke(model: List<CalmingSoundVM>): List<CalmingSoundVM.Item> =
        model.filterIsInstance<CalmingSoundVM.Item>()

}
