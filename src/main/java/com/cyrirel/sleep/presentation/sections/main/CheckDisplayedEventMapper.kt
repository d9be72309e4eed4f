/*
 * Maps a MainState to at most one enabled flag read from the view, emitted on the io scheduler.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

internal class CheckDisplayedEventMapper(private val view: MainView) :
    Function<MainState, MaybeSource<out Boolean>> {

    override fun apply(source: MainState): MaybeSource<out Boolean> {
        // Takes only the first enabled value, fails if the stream ends empty, then drops it unless
        // the state is Finished, Ritual or Morning.
        return view.enabledStream()
            .take(1)
            .firstOrError()
            .observeOn(Schedulers.io())
            .filter(IsDisplayedEventFilter(source))
    }

}
