/*
 * Helpers for the highlights screen: an endlessly repeating shrink-and-grow scale animation, a
 * share chooser for a recorded voice file, and the localized label for a voice storage period.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.core.content.FileProvider
import com.cyrirel.sleep.R
import java.io.File

// Pulses from full scale down to 95% and back, restarting the set whenever it ends
fun createScaleAnimator(updateScale: (ValueAnimator) -> Unit): AnimatorSet {
    val animator = AnimatorSet()
    val down = ValueAnimator.ofFloat(1f, 0.95f).apply {
        duration = 600
        addUpdateListener(AnimatorUpdateAdapter(updateScale))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            // A cancelled child drops its own animator listeners, while its update listener is
            // separate and stays attached.
            override fun onAnimationCancel(animation: Animator) {
                removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }
    val up = ValueAnimator.ofFloat(0.95f, 1f).apply {
        duration = 200
        addUpdateListener(AnimatorUpdateAdapter(updateScale))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }
    // The set runs down, then up, so one cycle lasts 600 + 200 = 800 ms. Nothing here starts it,
    // so the caller must call start on the returned set.
    animator.playSequentially(down, up)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Restarting from the end callback is what keeps the pulse looping.
            animator.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            // On cancel, the set removes all of its listeners, including the restarting one above.
            animator.removeAllListeners()
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    return animator
}

fun Activity.startVoiceSharingChooser(file: File) {
    // The file must lie under a path configured for this FileProvider authority, otherwise
    // getUriForFile throws IllegalArgumentException.
    val uri: Uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file)
    val share = Intent().apply {
        // Lets the receiving app read the content URI without any wider file access.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        type = "*/*"
    }

    val broadcastIntent = Intent(this, ShareBroadcastReceiver::class.java)
    // Request code 101 with FLAG_UPDATE_CURRENT reuses one pending intent for every share. The
    // chooser fires it at ShareBroadcastReceiver once the user picks a target.
    val pendingIntent =
        PendingIntent.getBroadcast(this, 101, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    val chooser = Intent.createChooser(share, "Share voice to..", pendingIntent.intentSender)
    startActivity(chooser)
}

fun voiceStoragePeriodText(resources: Resources, days: Int): String {
    return when (days) {
        // Int.MAX_VALUE stands for an unlimited period. Any other value, such as 7, picks the
        // plural form for 7 and formats 7 into it.
        Int.MAX_VALUE -> resources.getString(R.string.voice_forever)
        else -> resources.getQuantityString(
            R.plurals.voice_recordings_option_days,
            days,
            days
        )
    }
}
