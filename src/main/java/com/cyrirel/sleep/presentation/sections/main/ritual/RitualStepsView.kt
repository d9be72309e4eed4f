/*
 * Shows a column of ritual step rows (breathing, meditation, calming, voice, alarm) whose
 * background and extra details follow whether each step is on. The init block inflates the layout
 * and gives each row's first child a colour-per-state background. It also fills in the fixed
 * titles and icons, then switches every row off. After that, bind(state) is the only public entry
 * point: it copies a RitualStepsState into the checkboxes, the activated flags, the duration and
 * description texts, and the alarm label and time.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import kotlinx.android.synthetic.main.include_ritual_steps.view.*
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class RitualStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val locale = Locale.US
    /**
     * Used only through its format(Duration) call, which renders the breathing, meditation and
     * calming lengths.
     */
    private val durationFormatter = WakeTimePicker(context)
    /**
     * The non-breaking space keeps the hour and the AM/PM marker on one line. Locale.US makes the
     * marker AM or PM, which bind then lowercases.
     */
    private val timeFormat = DateTimeFormatter.ofPattern("hh:mm\u00A0a", locale)
    /**
     * Has no AM/PM marker because it is only used for the start of the smart alarm range, whose
     * end already carries one.
     */
    private val shortTimeFormat = DateTimeFormatter.ofPattern("hh:mm", locale)

    init {
        inflate(context, R.layout.include_ritual_steps, this)

        val mapColors = mapOf(
            breathing to R.color.greyblue,
            meditation to R.color.tealish,
            calming to R.color.viridian,
            voice to R.color.dark_turquoise,
            alarm to R.color.dark_turquoise
        )

        // Each row's drawable shows the step's own colour while the row is activated and greyish
        // brown otherwise, fading over 100 ms either way.
        mapColors.forEach { (view, colorRes) ->
            val stateList = StateListDrawable()
            stateList.setEnterFadeDuration(100)
            stateList.setExitFadeDuration(100)
            val color = ContextCompat.getColor(context, colorRes)
            val activated = ColorDrawable(color)
            stateList.addState(intArrayOf(android.R.attr.state_activated), activated)
            val enabled = ColorDrawable(ContextCompat.getColor(context, R.color.greyish_brown_two))
            // The empty state array matches every state, and a StateListDrawable uses the first
            // state that matches. So this fallback must be added after the activated entry, or the
            // step colour would never show.
            stateList.addState(intArrayOf(), enabled)

            (view as ViewGroup).getChildAt(0).apply {
                background = stateList
                // Stores the resolved colour int on the child view. Nothing in this class reads it
                // back.
                tag = color
            }
        }

        // Only breathing, meditation and calming get titles and icons here. Breathing hides the
        // melody icon, while the other two show it.
        breathing.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.booster_breathing)
        breathing.findViewById<ImageView>(R.id.ivArrow).visible()
        breathing.findViewById<ImageView>(R.id.ivMelody).gone()

        meditation.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.booster_meditation)
        meditation.findViewById<ImageView>(R.id.ivArrow).visible()
        meditation.findViewById<ImageView>(R.id.ivMelody).visible()

        calming.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.booster_calming_sound)
        calming.findViewById<ImageView>(R.id.ivArrow).visible()
        calming.findViewById<ImageView>(R.id.ivMelody).visible()

        // Starting every row off keeps the duration texts hidden until bind supplies real values.
        setBreathingActivated(false)
        setMeditationActivated(false)
        setCalmingActivated(false)
        setVoiceActivated(false)
        setAlarmActivated(false)
    }

    private fun setAlarmActivated(activated: Boolean) {
        alarm.isActivated = activated
    }

    private fun setBreathingActivated(activated: Boolean) {
        breathing.isActivated = activated
        // The duration is visible only while the step is on. The voice and alarm setters have no
        // duration to toggle.
        breathing.findViewById<TextView>(R.id.tvDuration).showVisibleOrGone(activated)
    }

    private fun setCalmingActivated(activated: Boolean) {
        calming.isActivated = activated
        calming.findViewById<TextView>(R.id.tvDuration).showVisibleOrGone(activated)
    }

    private fun setMeditationActivated(activated: Boolean) {
        meditation.isActivated = activated
        meditation.findViewById<TextView>(R.id.tvDuration).showVisibleOrGone(activated)
    }

    private fun setVoiceActivated(activated: Boolean) {
        voice.isActivated = activated
    }

    fun bind(state: RitualStepsState) {
        val alarm = state.alarm

        // The checkboxes are set before the rows are activated, so each row's check mark and
        // highlight both come from the same enabled flag.
        cbBreathing.setCheckedSilently(state.breathingEnabled)
        cbMeditation.setCheckedSilently(state.meditationEnabled)
        cbCalming.setCheckedSilently(state.calmingEnabled)
        cbVoice.setCheckedSilently(state.voiceEnabled)
        cbAlarm.setCheckedSilently(alarm.enabled)

        setBreathingActivated(state.breathingEnabled)
        setMeditationActivated(state.meditationEnabled)
        setCalmingActivated(state.calmingEnabled)
        setVoiceActivated(state.voiceEnabled)
        setAlarmActivated(alarm.enabled)

        val breathingConfig = state.breathingSettings.activeBreathingConfig

        // Breathing length is stored in minutes, while the meditation and calming lengths below
        // are in milliseconds. Each is turned into a Duration before formatting.
        breathing.findViewById<TextView>(R.id.tvDuration).text =
            durationFormatter.format(Duration.ofMinutes(state.breathingSettings.minutes))
        breathing.findViewById<TextView>(R.id.description).text = breathingConfig.name

        meditation.findViewById<TextView>(R.id.tvDuration).text = durationFormatter.format(
            Duration.ofMillis(state.currentMeditation.meditationSound.duration)
        )
        meditation.findViewById<TextView>(R.id.description).text = state.currentMeditation.sound.description

        calming.findViewById<TextView>(R.id.tvDuration).text =
            durationFormatter.format(Duration.ofMillis(state.calmingDuration))
        calming.findViewById<TextView>(R.id.description).text = state.calmingSound.description

        if (alarm.smartEnabled) {
            tvAlarm.text = context.getString(R.string.smart_alarm)
            // Smart alarm shows the 30-minute window ending at the alarm time
            val fromTime = alarm.time.minusMinutes(30).format(shortTimeFormat)
            val toTime = timeFormat.format(alarm.time).toLowerCase(locale)
            tvAlarmTime.text = String.format("%s - %s", fromTime, toTime)
        } else {
            tvAlarm.text = context.getText(R.string.alarm)
            // A plain alarm shows a single lowercased time, for example "07:00 am".
            tvAlarmTime.text = timeFormat.format(alarm.time).toLowerCase(locale)
        }
    }

}
