/*
 * Loads the user's problems from the profile into the screen state and the view. It also saves an
 * edited list back as a profile update and closes the view once that update completes. Neither
 * method returns anything; all the work happens in the side-effect callbacks of the subscribed
 * chains.
 */
package com.cyrirel.sleep.presentation.sections.problems.settings

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder

class ProblemsSettingsPresenter(
    private val stateContainer: StateHolder<ProblemsSettingsState>,
    private val getUserUseCase: GetProfileSingleUseCase,
    private val updateUserUseCase: UpdateUserUseCase
) : BasePresenter<ProblemsSettingsView>() {

    fun loadProblems() {
        getUserUseCase.execute()
                .doOnSuccess {
                    timber.log.Timber.d("loadProblems")
                    // The state is stored before the view is told, so it keeps the list even when
                    // no view is attached at that moment.
                    stateContainer.setState(ProblemsSettingsState.Content(it.problems))
                    view?.showProblems(it.problems)
                }
                .subscribe(IgnoringSingleObserver<UserProfile>())
    }

    fun saveProblems(problems: List<Problem>) {
        updateUserUseCase.invoke(UpdateRequest.UpdateProblems(problems))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnComplete {
                    // This runs only when the update completes, so a failed update leaves the
                    // screen open.
                    view?.close()
                }
                .subscribe(IgnoringCompletableObserver())
    }
}
