/*
 * Sealed hierarchy describing what a player can be given: every kind carries an id, each Sourced
 * kind adds an audio source string, and ConcatAudioData groups several Sourced items under one id
 * so a sequence travels as a single item.
 */
package com.cyrirel.sleep.audio.model

sealed class AudioSourceData(open val id: Long) {

    /**
     * Each subclass redeclares audioSrc and id as overrides and passes the same values up to this
     * constructor, so both levels hold them.
     */
    sealed class Sourced(open val audioSrc: String, override val id: Long) :
        AudioSourceData(id) {
        data class MeditationAudioData(
            override val audioSrc: String,
            val title: String,
            val imageUrl: String,
            override val id: Long
        ) :
            Sourced(audioSrc, id)

        data class AlarmAudioData(
            override val audioSrc: String,
            val title: String,
            val imageUrl: String,
            override val id: Long
        ) :
            Sourced(audioSrc, id)

        data class SleepAudioData(
            override val audioSrc: String,
            val title: String,
            val imageUrl: String,
            override val id: Long
        ) :
            Sourced(audioSrc, id)

        data class BreathingAudioData(
            override val audioSrc: String,
            override val id: Long,
            val title: String
        ) : Sourced(audioSrc, id)

        data class VoiceAudioData(
            override val audioSrc: String,
            override val id: Long
        ) : Sourced(audioSrc, id)


        /**
         * Silence is the only kind with a duration, and it takes id before audioSrc, unlike its
         * siblings.
         */
        data class SilenceAudioData(
            override val id: Long,
            override val audioSrc: String,
            val duration: Long
        ) : Sourced(audioSrc, id)
    }

    /**
     * Nesting stops at one level: sources is typed List<Sourced>, so a concatenation can never
     * contain another ConcatAudioData.
     */
    data class ConcatAudioData(override val id: Long, val sources: List<Sourced>) :
        AudioSourceData(id)
}
