/*
 * Holds a mutable beat count, accumulated total time and the current Bpm.
 */
package app.analysis

data class Beats(var count: Float, var totalTime: Float, var bpm: Bpm)
