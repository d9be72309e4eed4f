package com.cyrirel.sleep.presentation.sections.main.newfeature

import androidx.lifecycle.LifecycleObserver
import com.cyrirel.sleep.ui.base.BasePresenter

class NewFeaturePresenter : BasePresenter<NewFeatureView>(), LifecycleObserver {

    fun start(view: NewFeatureView) {
        super.attachView(view)
        disposables.addAll()
    }
}
