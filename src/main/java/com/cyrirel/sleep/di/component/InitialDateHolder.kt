package com.cyrirel.sleep.di.component

import l.c.a.f_2

class InitialDateHolder(val initialDate: f_2)
