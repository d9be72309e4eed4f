package com.cyrirel.sleep

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.booster.Night
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: on each screen every control and text that shows has
 * a size and lies on the screen (or in a list or scrolling view), and each touch reaches the control it is aimed at.
 * With -Dwalk.pictures=DIR each screen is also drawn to DIR with its views' places listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
class WalkTest {

    private val application = RuntimeEnvironment.getApplication()
    private val faults = mutableListOf<String>()

    /**
     * Runs the main looper for [ms] of its clock, a task at a time: the problems' hint and the Sleep tab's start
     * button pulse for as long as they are shown, and Robolectric draws each frame at once, so the looper is never idle
     * while they do.
     */
    private fun run(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            if (looper.isIdle) {
                Thread.sleep(5) // the app's background work
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    private val screens = mutableListOf<ActivityController<Activity>>()

    /** Opens the screen of [intent] as the system does, without waiting for the main looper to be idle. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        screens += controller
        val screen = controller.create().start().postCreate(null).resume().get()
        screen.window.attributes.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION // a screen's window, under its dialogs
        Activity::class.java.getDeclaredField("mDecor").apply { isAccessible = true }.set(screen, screen.window.decorView)
        Activity::class.java.getDeclaredMethod("makeVisible").apply { isAccessible = true }.invoke(screen)
        run(1000)
        return screen
    }

    /** The system's part once a screen finishes: it is destroyed, and its window goes. */
    private fun closeFinished() = screens.filter { it.get().isFinishing }.forEach { screens -= it; it.pause().stop().destroy() }

    /** Leaves the top screen by its close or back button. */
    private fun leave() {
        val root = windows().last()
        tap(listOf(R.id.ivClose, R.id.btnClose, R.id.backButton, R.id.ivBack, R.id.ivSettingsBack, R.id.ivLegalBack, R.id.back).firstNotNullOf { root.findViewById<View>(it)?.takeIf(View::isShown) })
        closeFinished()
    }

    /** The screen that the app opens next, within 20 s of its clock. */
    private fun next(): Activity {
        repeat(400) {
            shadowOf(application).nextStartedActivity?.let {
                if (it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.forEach { screen -> screen.get().finish() }
                closeFinished()
                return open(it)
            }
            run(50)
        }
        error("no screen opened")
    }

    /** The windows on the screen, the top one last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type } // a screen, then its dialogs, then its popups
    }

    private fun inScroller(view: View): Boolean {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            if (parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView || parent is RecyclerView || parent is AbsListView) return true
            parent = parent.getParent()
        }
        return false
    }

    private fun name(view: View): String =
        (if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null) ?: view.javaClass.simpleName

    private fun View.holds(other: View): Boolean = other === this || other.parent.let { it is View && holds(it) }

    /** The view that takes a touch at [x], [y] of the window: the top one that is clickable. */
    private fun touched(view: View, x: Int, y: Int): View? {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        if (!view.isShown || x < place[0] || y < place[1] || x >= place[0] + view.width || y >= place[1] + view.height) return null
        if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed().forEach { child -> touched(child, x, y)?.let { return it } }
        return view.takeIf { it.isClickable }
    }

    /** The faults of the controls and texts of the top window; [screen] names it. */
    private fun check(screen: String) {
        val root = windows().last()
        val pictures = System.getProperty("walk.pictures")
        if (pictures != null && root.width > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(pictures).mkdirs()
            File(pictures, "$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun visit(view: View, depth: Int) {
            if (!view.isShown) return
            val place = IntArray(2).also { view.getLocationInWindow(it) }
            val text = (view as? TextView)?.text?.toString().orEmpty()
            if (pictures != null) println("$screen ${"  ".repeat(depth)}${name(view)} ${place[0]},${place[1]} ${view.width}x${view.height} ${text.take(30)}")
            val control = view.isClickable && (view.hasOnClickListeners() || view is CompoundButton)
            if (control || text.isNotBlank()) {
                val visible = Rect()
                when {
                    view.width == 0 || view.height == 0 -> faults += "$screen: ${name(view)} is ${view.width}x${view.height} px"
                    !inScroller(view) && (!view.getGlobalVisibleRect(visible) || visible.width() < view.width || visible.height() < view.height) ->
                        faults += "$screen: ${name(view)} is off the screen or cut (${visible.toShortString()} of ${view.width}x${view.height})"
                    control && text.isBlank() && view is TextView && view.background == null -> faults += "$screen: ${name(view)} has no word"
                    control && view is ImageView && view.drawable == null && view.background == null -> faults += "$screen: ${name(view)} has no image"
                    control && view.getGlobalVisibleRect(visible) -> touched(root, visible.centerX(), visible.centerY())?.let { top ->
                        if (!top.holds(view) && !view.holds(top)) faults += "$screen: ${name(view)} is covered by ${name(top)}"
                    }
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it), depth + 1) }
        }
        visit(root, 0)
    }

    /** Touches the middle of [view] on the top window, as a finger does; fails when the touch does not reach it. */
    private fun tap(view: View) {
        assertTrue("${name(view)} is not on the top window", view.rootView === windows().last())
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        var clicked = false
        val delegate = view.accessibilityDelegate
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
            }
        }
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        run(100)
        view.accessibilityDelegate = delegate
        assertTrue("the touch at ${x.toInt()},${y.toInt()} does not reach ${name(view)}", clicked)
        run(1000)
    }

    private fun Activity.view(id: Int): View = windows().last().findViewById(id) ?: error("no ${resources.getResourceEntryName(id)} on the top window")

    @Test
    fun everyScreenFromTheStartIsUsableByTouch() {
        Night.online(application)
        open(Intent(application, SplashActivity::class.java))
        check("splash")
        val onboarding = next()
        check("welcome")
        repeat(5) { if (onboarding.findViewById<View>(R.id.btnGoogle) == null) { tap(onboarding.view(R.id.btnNext)); check("welcome-$it") } }
        check("auth")
        tap(onboarding.view(R.id.btnGoogle))
        val google = shadowOf(onboarding).nextStartedActivityForResult
        val account = GoogleSignInAccount.zab(
            """{"id":"1","tokenId":"id-token-1","email":"sleeper@example.com","expirationTime":4102444800,"obfuscatedIdentifier":"1","grantedScopes":[]}"""
        )
        shadowOf(onboarding).receiveResult(google.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        shadowOf(application).clearNextStartedActivities() // Google's sign-in screen, answered above
        run(1500)
        check("problems")
        tap(onboarding.view(R.id.problemsListView).let { (it as ViewGroup).getChildAt(0) })
        tap(onboarding.view(R.id.btnNext))
        check("schedule")
        tap(onboarding.view(R.id.btnNext))
        check("waiting")
        val paywall = next()
        check("paywall")
        tap(paywall.view(R.id.ivClose))
        val main = next()
        check("main-dialog") // the message that MainActivity.onStart shows once
        tap(windows().last().findViewById(android.R.id.button2))
        run(2000)
        check("main")
        for (tab in listOf(R.id.itemTrends, R.id.itemAlarm)) {
            tap(main.view(tab))
            check(main.resources.getResourceEntryName(tab))
        }
        tap(main.view(R.id.ivAdd))
        next()
        check("set-alarm")
        leave()
        tap(main.view(R.id.itemVoice))
        check("itemVoice")
        tap(main.view(R.id.btnProfile))
        val settings = next()
        check("settings")
        for (row in listOf(R.id.llSchedule, R.id.tvProblems, R.id.tvSubscriptionsFaq, R.id.tvHowItWorks, R.id.tvLegal)) {
            tap(settings.view(row))
            next()
            check(settings.resources.getResourceEntryName(row))
            leave()
        }
        leave()
        check("main-again")
        assertEquals(emptyList<String>(), faults)
    }
}
