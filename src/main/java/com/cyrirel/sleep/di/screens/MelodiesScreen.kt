package com.cyrirel.sleep.di.screens

enum class MelodiesScreen {
    MAIN;
}
