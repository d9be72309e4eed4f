/*
 * Maps old sound ids to their new ids. Every key is shifted by SLEEP_ID_START, so old sleep id 12
 * is looked up as 1000012 and maps to 1000100.
 */
package com.cyrirel.sleep.database.migrations

const val SLEEP_ID_START = 1000000

object SoundIdMaps {
    val sleepSoundIds =
        mapOf(
            12L to 1000100L,
            3L to 1000003L,
            1L to 1000001L,
            2L to 1000002L,
            13L to 1000012L,
            14L to 1000013L,
            4L to 1000004L,
            5L to 1000005L,
            6L to 1000006L,
            7L to 1000007L,
            8L to 1000008L,
            9L to 1000009L,
            10L to 1000010L,
            11L to 1000011L
        ).mapKeys { it.key + SLEEP_ID_START }

    /**
     * With the same shift, 1000002 maps to 4 and 1000003 maps to 1000012.
     */
    val meditationSoundIds = mapOf(
        2L to 4L,
        3L to 1000012L
    ).mapKeys { it.key + SLEEP_ID_START }
}
