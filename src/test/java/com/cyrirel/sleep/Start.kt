package com.cyrirel.sleep

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the manifest's App is created, SplashActivity is launched and the app runs until it
 * routes; each screen that opens is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun run() {
        var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val opened = mutableListOf<String>()
        while (intent != null && opened.size < 3) {
            val activity = open(intent)
            opened += activity.javaClass.name
            intent = nextScreen(10_000)
            println("screen: ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
        }
    }

    companion object {
        /** Opens the screen of [intent]. */
        @Suppress("UNCHECKED_CAST")
        fun open(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        /** Lets the app run (main looper and background work) until it opens its next screen, or [timeoutMs] passes. */
        fun nextScreen(timeoutMs: Long): Intent? {
            val application = shadowOf(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + timeoutMs
            while (application.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
            return application.nextStartedActivity
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
