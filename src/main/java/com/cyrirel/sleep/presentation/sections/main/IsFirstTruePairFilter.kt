/*
 * Keeps a pair only when its Boolean is true, matching MainStateCombiner's output type; the
 * message is not inspected.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.presentation.sections.main.newmelodies.NewMelodiesMessage
import io.reactivex.functions.Predicate

internal object IsFirstTruePairFilter : Predicate<Pair<Boolean, NewMelodiesMessage>> {
    override fun test(it: Pair<Boolean, NewMelodiesMessage>): Boolean {
        return it.first
    }
}
