/*
 * Declares an empty lifecycle observer class that defines no callbacks.
 */
package com.cyrirel.sleep.presentation.sections.booster

import androidx.lifecycle.LifecycleObserver

class VoiceTrackingPopup : LifecycleObserver
