package com.cyrirel.sleep.di.core

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnitSubjectHolder @Inject constructor() {

    val subject: PublishSubject<Unit> = PublishSubject.create<Unit>()
}
