/*
 * Presenter with no behaviour of its own beyond what it inherits from BasePresenter.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.instruction

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.MvpView
import javax.inject.Inject

class InstructionPresenter @Inject constructor() : BasePresenter<MvpView>()
