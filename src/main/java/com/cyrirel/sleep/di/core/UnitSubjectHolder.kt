package com.cyrirel.sleep.di.core

import io.reactivex.subjects.PublishSubject

class UnitSubjectHolder {

    val subject: PublishSubject<Unit> = PublishSubject.create<Unit>()
}
