package com.jalvivo.rxbilling.lifecycle

import io.reactivex.functions.Consumer
import javax.inject.Inject

class UpdateErrorLogger @Inject constructor() : Consumer<Any> {
    override fun accept(update: Any) = timber.log.Timber.d(update.toString())
}
