/*
 * Lists the three ways a voice record can be made available.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

enum class AccessType {
    FREE, AD, PAID
}
