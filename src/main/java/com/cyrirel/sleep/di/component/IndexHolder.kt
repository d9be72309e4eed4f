package com.cyrirel.sleep.di.component

class IndexHolder(val index: Int)
