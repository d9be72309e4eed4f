package com.cyrirel.sleep.di.component

import org.threeten.bp.LocalDate

class InitialDateHolder(val initialDate: LocalDate)
