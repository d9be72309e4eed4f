/*
 * Lets the presenter return a chosen melody id or simply close.
 */
package com.cyrirel.sleep.presentation.sections.selectmelody.activity

import com.cyrirel.sleep.ui.base.MvpView

interface SelectMelodyView : MvpView {

    fun returnSelectedMelody(selectedId: Long?)

    fun close()

}
