package com.cyrirel.sleep.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.booster.Night
import com.cyrirel.sleep.presentation.fcm.NotificationService
import com.cyrirel.sleep.presentation.fcm.PushData
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Push notifications: the messaging service turns a bed-time message that comes while an onboarded user's app is in the
// background into a notification that opens the splash
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun bedTimeMessageShowsANotificationThatOpensTheSplash() {
        Night.onboard().pause().stop() // the user leaves the app
        Night.run(1_000) // the process counts as in the background a moment after its last screen stops
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // the host's part: Firebase Messaging hands the message to the service
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", PushData.BedTime.TYPE.toString())
            putString("title", "Time for your ritual")
            putString("body", "Your bedtime ritual starts in 15 minutes")
        }))

        val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var notification: Notification? = null
        repeat(100) {
            if (notification == null) {
                Thread.sleep(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                notification = notifications.getNotification(NotificationService.NOTIFICATION_ID)
            }
        }
        assertNotNull(notification)
        assertEquals("Time for your ritual", notification!!.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(notification!!.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val push = PushData.BedTime("Time for your ritual", "Your bedtime ritual starts in 15 minutes")
        assertEquals(SplashActivity.createPushIntent(application, push).extras.toString(), tap.extras.toString())

        // the tap opens the splash, which routes the onboarded user to the main screen with the push
        Start.open(tap)
        val main = Start.nextScreen(10_000)!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(MainState.PushState(push), main.getParcelableExtra<MainState>("source"))
    }
}
