/*
 * initialize accepts the application and does nothing with it, so this acts as a no-op
 * initializer.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.initializer.AppInitializer
import javax.inject.Inject

class PlaceholderInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        // no-op
    }
}
