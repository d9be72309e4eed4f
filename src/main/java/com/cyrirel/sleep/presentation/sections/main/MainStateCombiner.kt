/*
 * Pairs the message with a flag that is true only when the Boolean is true and the tab is RITUAL;
 * for example, (true, HIGHLIGHTS, m) gives (false, m).
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.presentation.sections.main.newmelodies.NewMelodiesMessage
import io.reactivex.functions.Function3

class MainStateCombiner<T1, T2, T3, R> : Function3<Boolean, MainView.Tab, NewMelodiesMessage, Pair<Boolean, NewMelodiesMessage>> {
    override fun apply(t1: Boolean, t2: MainView.Tab, t3: NewMelodiesMessage): Pair<Boolean, NewMelodiesMessage> {
        return Pair(t1 && t2 == MainView.Tab.RITUAL, t3)
    }
}
