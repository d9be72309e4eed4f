package com.cyrirel.sleep.presentation.sections.main.highlights

import l.c.a.f_2

data class HighlightDay(val date: f_2, val hasData: Boolean)
