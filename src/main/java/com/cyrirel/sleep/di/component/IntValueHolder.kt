package com.cyrirel.sleep.di.component

class IntValueHolder(val value: Int)
