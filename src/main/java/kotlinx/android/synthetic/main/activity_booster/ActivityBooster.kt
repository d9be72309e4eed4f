package kotlinx.android.synthetic.main.activity_booster

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyrirel.sleep.R

val Activity.breathingContainer get() = findViewById<FrameLayout>(R.id.breathingContainer)!!
val Activity.breathingSettingsToast get() = findViewById<View>(R.id.breathingSettingsToast)!!
val Activity.btnBreathingGuideOff get() = findViewById<Button>(R.id.btnBreathingGuideOff)!!
val Activity.btnClose get() = findViewById<Button>(R.id.btnClose)!!
val Activity.cover get() = findViewById<ImageView>(R.id.cover)!!
val Activity.indicatorContainer get() = findViewById<FrameLayout>(R.id.indicatorContainer)!!
val Activity.ivBreathingAnim get() = findViewById<LottieAnimationView>(R.id.ivBreathingAnim)!!
val Activity.ivCustomize get() = findViewById<ImageView>(R.id.ivCustomize)!!
val Activity.soundWaveChart get() = findViewById<com.cyrirel.sleep.presentation.sections.booster.SoundWaveChart>(R.id.soundWaveChart)!!
val Activity.stepsList get() = findViewById<RecyclerView>(R.id.stepsList)!!
val Activity.trackingToast get() = findViewById<View>(R.id.trackingToast)!!
val Activity.tvAlarmAmPm get() = findViewById<TextView>(R.id.tvAlarmAmPm)!!
val Activity.tvAlarmState get() = findViewById<TextView>(R.id.tvAlarmState)!!
val Activity.tvAlarmTime get() = findViewById<TextView>(R.id.tvAlarmTime)!!
val Activity.tvCountDown get() = findViewById<TextView>(R.id.tvCountDown)!!
val Activity.tvExhale get() = findViewById<TextView>(R.id.tvExhale)!!
val Activity.tvHold get() = findViewById<TextView>(R.id.tvHold)!!
val Activity.tvInhale get() = findViewById<TextView>(R.id.tvInhale)!!
val Activity.tvIntro get() = findViewById<TextView>(R.id.tvIntro)!!
val Activity.tvRefreshTipDesc get() = findViewById<TextView>(R.id.tvRefreshTipDesc)!!
val Activity.tvVoiceTracking get() = findViewById<TextView>(R.id.tvVoiceTracking)!!
val Activity.refreshTip get() = findViewById<View>(R.id.refreshTip)!!
