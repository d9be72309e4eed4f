/*
 * Passes a remote config only when its isEnabled flag is true.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.remoteconfig.WdConfig
import io.reactivex.functions.Predicate

object ReadyFilter: Predicate<WdConfig> {
    override fun test(it: WdConfig): Boolean = it.isEnabled
}
