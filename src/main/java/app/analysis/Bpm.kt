/*
 * Immutable pair of an integer bpm value and its BeatState type.
 */
package app.analysis

data class Bpm(val value: Int, val type: BeatState)
