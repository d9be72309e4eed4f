package com.cyrirel.sleep.data.repository

import l.c.a.k_2

data class HeartRate(val time: k_2, val bpm: Int)
