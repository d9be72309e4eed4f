/*
 * Contract between the survey presenter and its screen: two commands the presenter calls and three
 * event streams it subscribes to.
 */
package com.cyrirel.sleep.presentation.sections.survey

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface SurveyView : MvpView {

    fun openSurvey(hash: String)

    fun close()

    val okClicks: Observable<Unit>

    val laterClicks: Observable<Unit>

    val dismissEvents: Observable<Unit>
}
