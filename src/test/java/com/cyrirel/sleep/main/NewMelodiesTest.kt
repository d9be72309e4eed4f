package com.cyrirel.sleep.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.alarms.Alarms
import com.cyrirel.sleep.booster.Night.run
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.main.newmelodies.NewMelodiesFragment
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

// The new-melodies message: an In-App Messaging campaign reaches the main screen as the new-melodies popup.
@RunWith(RobolectricTestRunner::class)
class NewMelodiesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A melody's cover as the campaign names it: a PNG in the app's cache dir, which Glide loads without the network. */
    private fun cover(name: String): String {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    private fun MainActivity.newMelodies() = supportFragmentManager.fragments.filterIsInstance<NewMelodiesFragment>().singleOrNull()

    // The splash opens the main screen of an onboarded user (FinishedState); a campaign delivered then is shown on the
    // Sleep tab once its cover is loaded; the popup reports its impression and "Got it" closes it. The run advances the
    // clock (Night.run), so that the paused Choreographer's frames still draw: a layout waiting for its frame holds
    // back the main thread's ordinary messages (Glide's result among them).
    @Test
    fun campaignMessageOpensTheNewMelodiesPopupAndGotItClosesIt() {
        Alarms.onboard()
        Start.open(Intent(app, SplashActivity::class.java))
        val mainIntent = Start.nextScreen(20_000)!!
        assertEquals(MainState.FinishedState, mainIntent.getParcelableExtra<MainState>("source"))
        ShadowChoreographer.setPaused(true) // the Sleep tab's start button pulses for as long as the main screen is shown
        try {
            val main = Start.open(mainIntent) as MainActivity
            val data = mapOf("title1" to "Rain on the Roof", "subtitle1" to "A soft night rain", "imageURL1" to cover("rain.png"))
            val message = CardMessage(Text("New melodies"), data, Action(Button(Text("Got it"))))
            FirebaseInAppMessaging.getInstance().deliverMessage(message)
            run(10_000) { main.newMelodies()?.view != null }

            val view = main.newMelodies()!!.requireView()
            val melody = view.findViewById<View>(R.id.singleMelody)
            assertEquals("New melodies", view.findViewById<TextView>(R.id.tvTitle).text)
            assertEquals("Rain on the Roof", melody.findViewById<TextView>(R.id.tvTitle).text)
            assertEquals("A soft night rain", melody.findViewById<TextView>(R.id.tvDescription).text)
            assertEquals(View.GONE, view.findViewById<View>(R.id.twoMelodies).visibility)
            assertEquals("Got it", view.findViewById<TextView>(R.id.btnGotIt).text)
            run(2_000) { melody.findViewById<ImageView>(R.id.ivCover).drawable != null }
            assertNotNull("the cover is shown", melody.findViewById<ImageView>(R.id.ivCover).drawable)
            assertEquals(listOf(message), FirebaseInAppMessaging.getInstance().impressions())

            view.findViewById<View>(R.id.btnGotIt).performClick()
            run(2_000) { main.newMelodies() == null }
            assertNull("Got it closes the popup", main.newMelodies())
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
