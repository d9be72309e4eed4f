/*
 * Attaches the given view through the base presenter when start is called; the fragment registers
 * it as a lifecycle observer.
 */
package com.cyrirel.sleep.presentation.sections.main.newfeature

import androidx.lifecycle.LifecycleObserver
import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class NewFeaturePresenter @Inject constructor() : BasePresenter<NewFeatureView>(), LifecycleObserver {

    fun start(view: NewFeatureView) {
        super.attachView(view)
        disposables.addAll()
    }
}
