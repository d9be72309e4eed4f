/*
 * Callbacks the debug presenter uses to show the status code, the setting, the debug info and the
 * clearing result.
 */
package com.cyrirel.sleep.presentation.sections.debug

import com.cyrirel.sleep.appstate.DebugInfo
import com.cyrirel.sleep.ui.base.MvpView

interface DebugView: MvpView {

    fun showStatusCode(code: Int)

    fun showSettings(value: Int)
    fun showDebugInfo(info: DebugInfo)
    fun showDataCleared()
}
