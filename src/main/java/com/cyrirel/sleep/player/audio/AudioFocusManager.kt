/*
 * Requests and releases audio focus through AudioManager. It uses the AudioFocusRequest API on
 * Android O and later and the listener-based calls below O. The request built on O is kept in a
 * field so a later abandon call releases that same request. observeFocus wraps a request in an
 * Observable: its first item is the request result, later items are focus changes from the
 * listener, and disposing it abandons focus.
 */
package com.cyrirel.sleep.player.audio

import android.media.AudioAttributes
import android.media.AudioAttributes.CONTENT_TYPE_MUSIC
import android.media.AudioAttributes.USAGE_MEDIA
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import io.reactivex.Observable

class AudioFocusManager(
    private val audioManager: AudioManager,
    private val streamType: Int
) {

    /**
     * Set only by requestAudioFocus on O and later; while it is null, abandoning on O reports
     * AUDIOFOCUS_REQUEST_FAILED.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var audioAttributes: AudioAttributes? = null

    // Returns -1 (focus lost) once focus is released, otherwise keeps the given focus state
    fun abandonFocus(focusChange: Int, listener: AudioManager.OnAudioFocusChangeListener): Int {
        val result = if (SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            } ?: AUDIOFOCUS_REQUEST_FAILED
        } else {
            audioManager.abandonAudioFocus(listener)
        }
        // For example, a granted abandon turns any focusChange into -1, while a failed one hands
        // back the caller's value, so the caller's stored state stays as it was.
        return if (result == AUDIOFOCUS_REQUEST_GRANTED) {
            -1
        } else {
            focusChange
        }
    }

    fun observeFocus(): Observable<Int> {
        return Observable.create<Int> { emitter ->
            val listener = AudioManager.OnAudioFocusChangeListener {
                emitter.onNext(it)
            }
            emitter.setCancellable {
                // 0 is passed because the return value is discarded here.
                abandonFocus(0, listener)
            }
            // The request comes after setCancellable, so disposing the Observable once focus is
            // requested still triggers an abandon.
            val focusState = requestAudioFocus(listener)
            emitter.onNext(focusState)
        }
    }

    fun requestAudioFocus(listener: AudioManager.OnAudioFocusChangeListener): Int {
        val result = if (SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = AudioAttributes.Builder()
                .setUsage(USAGE_MEDIA)
                .setContentType(CONTENT_TYPE_MUSIC)
                .build()

            focusRequest =
                audioAttributes?.let {
                    AudioFocusRequest.Builder(AUDIOFOCUS_GAIN)
                        .setAudioAttributes(it)
                        .setAcceptsDelayedFocusGain(false)
                        .setOnAudioFocusChangeListener(listener)
                        .build()

                }
            focusRequest?.let {
                audioManager.requestAudioFocus(it)
            } ?: AUDIOFOCUS_REQUEST_FAILED
        } else {
            // Below O, focus is tied to the listener and stream type instead of a request object.
            val result = audioManager.requestAudioFocus(
                listener, streamType, AUDIOFOCUS_GAIN
            )
            result
        }
        // Collapses every outcome to two values: AUDIOFOCUS_REQUEST_GRANTED, or -1 for a failed or
        // delayed request.
        return if (result == AUDIOFOCUS_REQUEST_GRANTED) {
            AUDIOFOCUS_REQUEST_GRANTED
        } else {
            -1
        }
    }

}
