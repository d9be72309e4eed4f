/*
 * The contract the rate prompt offers its presenter: a one-shot creation signal, three click
 * streams and two ways to exit.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.directrate

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable
import io.reactivex.Single

interface DirectRateView : MvpView{

    fun onCreated(): Single<Unit>
    fun okClicks(): Observable<Unit>
    fun laterClicks(): Observable<Unit>
    fun closeClicks(): Observable<Unit>

    fun close()

    fun finishWithAnimation()
}
