/*
 * Lets a hosted fragment reach the main screen's dependency component.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.di.component.MainComponent

interface MainFragmentHost {
    val sleepData: MainComponent
}
