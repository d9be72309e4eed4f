package com.jalvivo.rxbilling.lifecycle

import e.c.h_2

interface Connectable<T> {
    fun connect(): h_2<T>
}
