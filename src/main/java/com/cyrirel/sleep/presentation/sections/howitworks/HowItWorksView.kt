/*
 * Lets the How It Works presenter dismiss its screen.
 */
package com.cyrirel.sleep.presentation.sections.howitworks

import com.cyrirel.sleep.ui.base.MvpView

interface HowItWorksView: MvpView {

    fun close()
}
