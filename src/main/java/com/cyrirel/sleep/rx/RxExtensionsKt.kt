package com.cyrirel.sleep.rx

import io.reactivex.subjects.BehaviorSubject

val <T : Any> BehaviorSubject<T>.requireValue: T
    get() = value!!
