/*
 * Two-step state for the quality screen, with each step holding the QualitySource. SourceState
 * applies before a quality is picked, and HaveNiceDayState applies after and also stores the
 * chosen Variant. Both steps define value equality.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import com.cyrirel.sleep.splash.data.variant.Variant

sealed class ScreenState(open val source: QualitySource) {

    class HaveNiceDayState(
        private val selectedQuality: Variant,
        override val source: QualitySource
    ) : ScreenState(source) {

        /**
         * Hash and equality use both the chosen quality and the source.
         */
        override fun hashCode(): Int {
            return selectedQuality.hashCode() * 31 + source.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is HaveNiceDayState) {
                    if (selectedQuality == other.selectedQuality && source == other.source) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        override fun toString(): String {
            return "HaveNiceDay(selectedQuality=$selectedQuality, source=$source)"
        }
    }

    class SourceState(override val source: QualitySource) : ScreenState(source) {

        /**
         * Equality depends only on the source, so two SourceStates for the same alarm compare
         * equal.
         */
        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is SourceState && source == other.source) {
                    return true
                }
                return false
            }
            return true
        }

        override fun toString(): String {
            return "Quality(source=$source)"
        }
    }
}
