package app.analysis.camera.filter

/**
 * Exponential smoothing of a signal: each new value moves the output by [smoothingFactor] of the difference
 */
class Smoother(private val smoothingFactor: Float) {
    private var value: Float? = null

    fun smooth(input: Float): Float {
        val smoothed = value?.let { it + smoothingFactor * (input - it) } ?: input
        value = smoothed
        return smoothed
    }

    fun reset() {
        value = null
    }
}
