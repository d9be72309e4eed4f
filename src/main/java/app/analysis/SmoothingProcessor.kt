/*
 * Smooths the red, green, blue and luma fields of an ImageFeatures in place, each through its own
 * Smoother built with the same factor, so one channel's history never mixes with another's.
 */
package app.analysis

import app.analysis.camera.filter.Smoother

class SmoothingProcessor(smoothingFactor: Float) {
    private val firstSmoother = Smoother(smoothingFactor)
    private val secondSmoother = Smoother(smoothingFactor)
    private val thirdSmoother = Smoother(smoothingFactor)
    private val fourthSmoother = Smoother(smoothingFactor)

    fun smooth(features: ImageFeatures) {
        features.red = firstSmoother.smooth(features.red)
        features.green = secondSmoother.smooth(features.green)
        features.blue = thirdSmoother.smooth(features.blue)
        features.luma = fourthSmoother.smooth(features.luma)
    }

    /**
     * Clears every channel's Smoother at once so all four restart together.
     */
    fun reset() {
        firstSmoother.reset()
        secondSmoother.reset()
        thirdSmoother.reset()
        fourthSmoother.reset()
    }
}
