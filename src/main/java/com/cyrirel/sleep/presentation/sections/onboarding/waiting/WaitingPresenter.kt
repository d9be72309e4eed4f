package com.cyrirel.sleep.presentation.sections.onboarding.waiting

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WaitingPresenter @Inject constructor() : BasePresenter<WaitingContainer>() {

    override fun attachView(view: WaitingContainer) {
        super.attachView(view)
        view.onWaitingAction(WaitingAction.Start)
        disposables.add(
            Completable.timer(WAITING_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(Schedulers.ui())
                .subscribe { this.view?.onWaitingAction(WaitingAction.Done) }
        )
    }

    companion object {
        private const val WAITING_SECONDS = 3L
    }
}
