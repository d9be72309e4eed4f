/*
 * One narrated recording; its url hash gives a numeric identifier.
 */
package com.cyrirel.sleep.meditation.models

data class MeditationVoice(
    val url: String,
    val duration: Long,
    val narrator: String,
    val narratorSex: String?
) {
    /**
     * Equal urls give equal values, but different urls can collide.
     */
    val urlHash = url.hashCode().toLong()
}
