package com.cyrirel.sleep.presentation.sections.main.smartalarm

import com.cyrirel.sleep.ui.base.BasePresenter

class SmartAlarmPresenter : BasePresenter<Any>()
