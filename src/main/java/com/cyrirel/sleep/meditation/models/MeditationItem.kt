/*
 * A marker type shared by Meditation and MeditationCategory so that a tab can hold both.
 */
package com.cyrirel.sleep.meditation.models

interface MeditationItem
