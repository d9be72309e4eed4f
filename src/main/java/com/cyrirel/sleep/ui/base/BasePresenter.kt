package com.cyrirel.sleep.ui.base

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V> {

    protected var view: V? = null

    protected val disposables = CompositeDisposable()

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        disposables.clear()
        view = null
    }
}
