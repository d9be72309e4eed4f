package com.cyrirel.sleep.presentation.sections.main

import android.view.MenuItem
import b.e.b.f.o.e_2

internal object ItemReselectedListener : e_2.c_2 {
    override fun a(it: MenuItem) {
        n.a.a.a("item reselected ${it.title}")
    }
}
