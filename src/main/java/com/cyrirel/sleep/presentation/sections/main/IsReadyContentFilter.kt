/*
 * Passes a WdConfig through only when its enabled flag is set.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.remoteconfig.WdConfig
import io.reactivex.functions.Predicate

internal object IsReadyContentFilter : Predicate<WdConfig> {
    override fun test(it: WdConfig) =
        it.enabled
}
