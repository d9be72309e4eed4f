/*
 * Contract for a startup step that receives the Application instance.
 */
package com.cyrirel.sleep.initializer

import android.app.Application

interface AppInitializer {

    fun initialize(application: Application)

}
