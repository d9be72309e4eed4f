/*
 * Shows four bedtime ritual steps (breathing, meditation, calming sound and alarm) as highlighted
 * cards with checkbox icons and switches. The init block inflates the layout and builds
 * activated/unselected drawables for each card, then starts every step deactivated. bindState
 * copies a RitualStepsState into the switches, activation flags, duration and title texts and the
 * alarm time. Each activation setter drives the card backgrounds and icons through the view's
 * activated state. Views are looked up once and kept by id in viewCache via getCachedView.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual.b

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import com.cyrirel.sleep.presentation.sections.main.ritual.RitualStepsState
import com.cyrirel.sleep.presentation.utils.view.SilentSwitch
import java.util.Locale

class RitualStepsViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Locale.US fixes the wording of the AM/PM marker, whatever the device locale is.
     */
    private val locale = Locale.US
    private val waketimeFormatter = WakeTimePicker(context)
    /**
     * "hh" is the 12-hour clock hour 01-12; the non-breaking space keeps the time and marker
     * together, so 19:05 becomes "07:05 PM".
     */
    private val timeFormat12: org.threeten.bp.format.DateTimeFormatter =
        org.threeten.bp.format.DateTimeFormatter.ofPattern("hh:mm\u00A0a", locale)

    /**
     * This pattern also uses "hh" with no marker, so 19:05 formats as "07:05".
     */
    private val timeFormat24: org.threeten.bp.format.DateTimeFormatter =
        org.threeten.bp.format.DateTimeFormatter.ofPattern("hh:mm", locale)
    /**
     * Created on the first getCachedView call and filled one id at a time as views are first
     * looked up.
     */
    private var viewCache: HashMap<Int, View>? = null


    init {
        // Must run before any getCachedView call, because the lookups search the children this
        // inflate adds.
        inflate(context, R.layout.include_ritual_steps_b, this)

        // init background colors
        val selectedBackgrounds = mapOf(
            getCachedView(ViewIds.breathing) to R.color.greyblue,
            getCachedView(ViewIds.meditation) to R.color.tealish,
            getCachedView(ViewIds.calming) to R.color.viridian,
            getCachedView(ViewIds.alarm) as CardView to R.color.blue_green
        )
        // Holds the same four keys as selectedBackgrounds, because getValue in the loop below
        // throws for a missing key.
        val unselectedBackgrounds = mapOf(
            getCachedView(ViewIds.breathing) to R.color.dusty_teal,
            getCachedView(ViewIds.meditation) to R.color.ugly_blue,
            getCachedView(ViewIds.calming) to R.color.dark_green_blue,
            getCachedView(ViewIds.alarm) as CardView to R.color.blue_green_two
        )
        // Maps each step card to its checkbox image, so one loop can style both.
        val icons = mapOf(
            getCachedView(ViewIds.breathing) to getCachedView(ViewIds.cbIvBreathing) as ImageView,
            getCachedView(ViewIds.meditation) to getCachedView(ViewIds.cbIvMeditation) as ImageView,
            getCachedView(ViewIds.calming) to getCachedView(ViewIds.cbIvCalming) as ImageView,
            getCachedView(ViewIds.alarm) as CardView to getCachedView(ViewIds.cbIvAlarm) as ImageView
        )
        // For every step this builds one background state list and one icon state list, both
        // tinted with the same pair of colors.
        selectedBackgrounds.entries.forEach {
            val sld = StateListDrawable()
            sld.setEnterFadeDuration(100)
            sld.setExitFadeDuration(100)
            val activeColor = ContextCompat.getColor(context, it.value)
            // A StateListDrawable uses the first state that matches, and the empty state matches
            // anything, so the activated entry must be added first.
            sld.addState(
                intArrayOf(
                    android.R.attr.state_activated
                ), ColorDrawable(activeColor)
            )
            val unselectedColor =
                ContextCompat.getColor(context, unselectedBackgrounds.getValue(it.key))
            sld.addState(
                IntArray(0), ColorDrawable(unselectedColor)
            )
            // The background goes on the card's first child; setting isActivated on a ViewGroup
            // also activates its children, so this drawable follows the card.
            it.key.let {
                (it as ViewGroup).getChildAt(0).apply {
                    background = sld
                    // Stores the resolved active color int, not the resource id.
                    tag = activeColor
                }
            }

            val iconStateList = StateListDrawable()
            iconStateList.setEnterFadeDuration(100)
            iconStateList.setExitFadeDuration(100)
            val activeCheckbox =
                ContextCompat.getDrawable(context, R.drawable.ic_checkbox_selected_b)!!
            // mutate gives this copy its own state, so the tint does not change other uses of the
            // same drawable resource.
            val activeCheckboxTinted = DrawableCompat.wrap(activeCheckbox).mutate().apply {
                setTint(activeColor)
            }
            val unselectedCheckbox =
                ContextCompat.getDrawable(context, R.drawable.ic_checkbox_unselected_b)!!
            val unselectedCheckBoxTinted = DrawableCompat.wrap(unselectedCheckbox).mutate().apply {
                setTint(unselectedColor)
            }
            iconStateList.addState(
                intArrayOf(
                    android.R.attr.state_activated
                ), activeCheckboxTinted
            )
            iconStateList.addState(
                IntArray(0), unselectedCheckBoxTinted
            )
            // The icon changes only when its own isActivated is set, which each set...Activated
            // method does by hand.
            icons.getValue(it.key).setImageDrawable(iconStateList)
        }

        // breathing
        getCachedView(ViewIds.breathing).apply {
            // Step cards reuse child ids such as tvTitle, so children are found inside each card;
            // one search of the whole tree would return only the first match.
            findViewById<TextView>(ViewIds.tvTitle).text =
                context.getString(R.string.booster_breathing)
            // Only the breathing step hides the melody icon; meditation and calming show it.
            findViewById<ImageView>(ViewIds.ivMelody).apply {
                gone()
            }
        }
        // meditation
        getCachedView(ViewIds.meditation).apply {
            findViewById<TextView>(ViewIds.tvTitle).text =
                context.getString(R.string.booster_meditation)
            findViewById<ImageView>(ViewIds.ivMelody).apply {
                visible()
            }
        }
        // calming
        getCachedView(ViewIds.calming).apply {
            findViewById<TextView>(ViewIds.tvTitle).text =
                context.getString(R.string.booster_calming_sound)
            findViewById<ImageView>(ViewIds.ivMelody).apply {
                visible()
            }
        }

        // Starting deactivated also hides the duration texts until bindState supplies values.
        setBreathingActivated(false)
        setMeditationActivated(false)
        setCalmingActivated(false)
        setAlarmActivated(false)
    }

    /**
     * The alarm card has no duration text, so only the card and its icon change.
     */
    private fun setAlarmActivated(isChecked: Boolean) = getCachedView(ViewIds.alarm).apply {
        isActivated = isChecked
        (getCachedView(ViewIds.cbIvAlarm) as ImageView).isActivated = isChecked
    }

    private fun setBreathingActivated(isChecked: Boolean) = getCachedView(ViewIds.breathing).apply {
        isActivated = isChecked
        (getCachedView(ViewIds.cbIvBreathing) as ImageView).isActivated = isChecked
        // The duration is shown only while the step is enabled.
        getCachedView(ViewIds.breathing).findViewById<TextView>(ViewIds.tvDuration).apply {
            showVisibleOrGone(isChecked)
        }
    }

    private fun setCalmingActivated(isChecked: Boolean) = getCachedView(ViewIds.calming).apply {
        isActivated = isChecked
        (getCachedView(ViewIds.cbIvCalming) as ImageView).isActivated = isChecked
        getCachedView(ViewIds.calming).findViewById<TextView>(ViewIds.tvDuration).apply {
            showVisibleOrGone(isChecked)
        }
    }

    private fun setMeditationActivated(isChecked: Boolean) = getCachedView(ViewIds.meditation).apply {
        isActivated = isChecked
        (getCachedView(ViewIds.cbIvMeditation) as ImageView).isActivated = isChecked
        getCachedView(ViewIds.meditation).findViewById<TextView>(ViewIds.tvDuration).apply {
            showVisibleOrGone(isChecked)
        }
    }

    /**
     * Returns the stored view for id, or searches this view's hierarchy and stores the result, so
     * each id is looked up only once.
     */
    fun getCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val view = viewCache!![id] ?: findViewById<View>(id)

        viewCache!![id] = view

        return view
    }

    /**
     * Sets switches first, then activation, then texts; the alarm text depends on smartEnabled and
     * the description also on enabled.
     */
    fun bindState(state: RitualStepsState) {
        val alarm = state.alarm

        // breathing
        getCachedView(ViewIds.breathing).apply {
            // resetSwitch skips the toggle animation only while the switch is still hidden, so the
            // first bind shows the switch already in this state.
            findViewById<SilentSwitch>(ViewIds.stepSwitch).setCheckedSilently(state.breathingEnabled)
            SwitchResetter.resetSwitch(findViewById<SilentSwitch>(ViewIds.stepSwitch))
        }
        // meditation
        getCachedView(ViewIds.meditation).apply {
            findViewById<SilentSwitch>(ViewIds.stepSwitch).setCheckedSilently(state.meditationEnabled)
            SwitchResetter.resetSwitch(findViewById<SilentSwitch>(ViewIds.stepSwitch))
        }
        // calming
        getCachedView(ViewIds.calming).apply {
            findViewById<SilentSwitch>(ViewIds.stepSwitch).setCheckedSilently(state.calmingEnabled)
            SwitchResetter.resetSwitch(findViewById<SilentSwitch>(ViewIds.stepSwitch))
        }
        // alarm
        (getCachedView(ViewIds.alarmSwitch) as SilentSwitch).setCheckedSilently(alarm.enabled)
        SwitchResetter.resetSwitch(getCachedView(ViewIds.alarmSwitch) as SilentSwitch)

        // Activation follows the same flags as the switches, so card color, icon and switch stay
        // in step.
        setBreathingActivated(state.breathingEnabled)
        setMeditationActivated(state.meditationEnabled)
        setCalmingActivated(state.calmingEnabled)
        setAlarmActivated(alarm.enabled)

        val breathingVoice = state.breathingSettings.activeBreathingConfig
        // Breathing settings hold whole minutes, for example 10 becomes Duration.ofMinutes(10)
        // before WakeTimePicker formats it.
        getCachedView(ViewIds.breathing).findViewById<TextView>(ViewIds.tvDuration).apply {
            text = waketimeFormatter.format(
                org.threeten.bp.Duration.ofMinutes(state.breathingSettings.minutes.toLong())
            )
        }
        getCachedView(ViewIds.breathing).findViewById<TextView>(ViewIds.description).apply {
            text = breathingVoice.name
        }

        // The meditation duration is in milliseconds, for example 600000 is ten minutes.
        getCachedView(ViewIds.meditation).findViewById<TextView>(ViewIds.tvDuration).apply {
            val meditationDurationLocal =
                state.currentMeditation.meditationSound.duration
            text =
                waketimeFormatter.format(org.threeten.bp.Duration.ofMillis(meditationDurationLocal))
        }
        getCachedView(ViewIds.meditation).findViewById<TextView>(ViewIds.description).apply {
            text = state.currentMeditation.sound.title
        }

        // The calming duration is also read as milliseconds.
        getCachedView(ViewIds.calming).findViewById<TextView>(ViewIds.tvDuration).apply {
            val calmingDurationLocal = state.calmingDuration
            text =
                waketimeFormatter.format(org.threeten.bp.Duration.ofMillis(calmingDurationLocal))
        }
        getCachedView(ViewIds.calming).findViewById<TextView>(ViewIds.description).apply {
            text = state.calmingSound.title
        }
        // A smart alarm shows a window that starts 30 minutes before the alarm time, for example
        // 07:00 gives "06:30 - 07:00 AM", and 00:15 wraps to "11:45 - 12:15 AM".
        if (alarm.smartEnabled) {
            (getCachedView(ViewIds.tvAlarm) as TextView).text =
                context.getString(R.string.smart_alarm)
            val actualTime = String.format(
                "%s - %s",
                alarm.time.minusMinutes(30).format(timeFormat24),
                timeFormat12.format(alarm.time)
            )
            (getCachedView(ViewIds.tvAlarmTime) as TextView).text = actualTime

        } else {
            (getCachedView(ViewIds.tvAlarm) as TextView).text = context.getText(R.string.alarm)
            // A plain alarm shows only the set time, for example "07:00 AM".
            val selectedTime = alarm.time
            (getCachedView(ViewIds.tvAlarmTime) as TextView).text = timeFormat12.format(selectedTime)
        }
        (getCachedView(ViewIds.tvAlarmDesc) as TextView).apply {
            // The description is shown only when the alarm is both smart and enabled.
            showVisibleOrGone(alarm.smartEnabled && alarm.enabled)
        }
    }
}
