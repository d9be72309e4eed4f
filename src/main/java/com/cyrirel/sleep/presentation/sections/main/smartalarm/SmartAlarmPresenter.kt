/*
 * Injectable presenter with no logic of its own, accepting a view of any type.
 */
package com.cyrirel.sleep.presentation.sections.main.smartalarm

import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class SmartAlarmPresenter @Inject constructor() : BasePresenter<Any>()
