/*
 * Calls each initializer in constructor order with the same Application; an exception thrown by
 * one skips the rest.
 */
package com.cyrirel.sleep.initializer

import android.app.Application

class CompositeAppInitializer(
    vararg appInitializers: AppInitializer
) : AppInitializer {

    private val initializers = appInitializers


    override fun initialize(application: Application) {
        initializers.forEach {
            it.initialize(application)
        }
    }

}
