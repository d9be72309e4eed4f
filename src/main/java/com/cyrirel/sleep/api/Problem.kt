/*
 * Fixed set of singleton problem options, each tagged with an integer code from 1 to 17 that the
 * companion object maps back to its object.
 */
package com.cyrirel.sleep.api

sealed class Problem(val code: Int) {
    object GoToBedWithEase : Problem(1)
    object DontWakeUp : Problem(2)
    object WakingUpRefreshed : Problem(3)
    object StopWakingUp : Problem(4)
    object TrackSnore : Problem(5)
    object MinimizeStress : Problem(6)
    object FallAsleepFaster : Problem(7)
    object BetterQuality : Problem(8)
    object TrackPatterns : Problem(9)
    object WakeEasier : Problem(10)
    object SleepLonger : Problem(11)
    object FallAsleepEasily : Problem(12)
    object TrackHabits : Problem(13)
    object Relax : Problem(14)
    object WakeRefreshed : Problem(15)
    object ReduceAnxiety : Problem(16)
    object Insomnia : Problem(17)

    companion object ProblemLookup {

        /**
         * Scans getAll for the first entry with a matching code; an unknown code such as 0 makes
         * first throw NoSuchElementException.
         */
        fun findByCode(code: Int): Problem = getAll().first { problem ->
            problem.code == code
        }

        /**
         * Builds a new list on every call, and findByCode searches only this list.
         */
        fun getAll() = listOf(
                GoToBedWithEase, DontWakeUp, WakingUpRefreshed, StopWakingUp, TrackSnore, MinimizeStress, FallAsleepFaster, BetterQuality, TrackPatterns, WakeEasier, SleepLonger,
                FallAsleepEasily, TrackHabits, WakeRefreshed, Relax, ReduceAnxiety, Insomnia
        )
    }
}
