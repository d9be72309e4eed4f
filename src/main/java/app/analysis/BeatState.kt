/*
 * The pulse detector's phase: ON after a beat, OFF after a valley.
 */
package app.analysis

enum class BeatState {
    OFF, ON;
}
