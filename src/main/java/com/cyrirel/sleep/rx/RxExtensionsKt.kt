package com.cyrirel.sleep.rx

import e.c.u0.a

val <T : Any> a<T>.requireValue: T
    get() = g()!!
