/*
 * Renders three areas of the highlights screen from state objects: the week strip with its
 * selected date range, the four sleep values, and the voice recordings block. Each function
 * extends HighlightsFragment and looks up views through requireView() on every call, so it may run
 * only while the fragment's view exists. Sleep values are rebuilt on each call: every value
 * container is emptied, then a fresh value layout or a "not available" layout is inflated into it.
 * The voice block switches among demo, empty and content panels, showing exactly one of them, and
 * hands records to the fragment's adapter.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.DateRangeFormatter
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * Fills the week strip and date switcher. The active day is the week entry whose date equals the
 * end of selectedDate (its second value); if none matches, indexOfFirst gives -1 and no day is
 * marked active. Each child of weekDays reads state.week[index], so the week must have at least as
 * many entries as the strip has children.
 */
fun HighlightsFragment.renderCalendarState(state: CalendarState, locale: Locale) {
    val currentPosition = state.week.indexOfFirst {
        it.date == state.selectedDate.second
    }
    requireView().findViewById<ViewGroup>(ViewIds.weekDays).apply {
        children.forEachIndexed { index, it ->
            val item = state.week[index]
            val date = item.date
            val isActive = index == currentPosition

            it.findViewById<View>(ViewIds.currentIndicator).showVisibleOrGone(isActive)
            it.findViewById<TextView>(ViewIds.tvDayName).apply {
                // Always uses Locale.US, not the locale argument. Monday becomes "Mon", then
                // "MON", then "M". Tuesday and Thursday both give "T".
                text = date.dayOfWeek
                    .getDisplayName(TextStyle.SHORT, Locale.US)
                    .toUpperCase(Locale.US)
                    .take(1)
            }
            it.findViewById<TextView>(ViewIds.tvDayOfMonth).text =
                date.dayOfMonth.toString()
            // The highlight shows only on days that have data and are not selected, because the
            // selected day shows the current indicator instead.
            it.findViewById<View>(ViewIds.highlight).showVisibleOrGone(!isActive && item.hasData)
            // A selected day without data ends up activated but disabled; a day with data is both
            // enabled and activated.
            it.isEnabled = item.hasData
            it.isActivated = item.hasData || isActive
            it.findViewById<TextView>(ViewIds.tvDayOfMonth).isEnabled =
                item.hasData
        }
    }

    // The switcher text is the range from the first to the second value of selectedDate, formatted
    // in the given locale rather than in Locale.US.
    requireView().findViewById<TextSwitcher>(ViewIds.dateSwitcher).setText(
        DateRangeFormatter.formatRange(
            state.selectedDate.first,
            state.selectedDate.second,
            locale
        )
    )
}

/**
 * The demo summary dims the sleep view to half opacity and adds the demo suffix to its title. Real
 * content restores full opacity and the plain title. Both cases then render the same four values.
 */
fun HighlightsFragment.renderSleepState(state: SleepSummary) {
    when (state) {
        is SleepSummary.DemoSummary -> {
            requireView().findViewById<View>(ViewIds.sleepView).apply {
                alpha = 0.5f
                findViewById<TextView>(ViewIds.tvSleep).apply {
                    text = String.format("%s %s", getString(R.string.highlights_sleep), getString(R.string.suffix_demo_data))
                }
            }
        }
        is SleepSummary.ContentSummary -> {
            requireView().findViewById<View>(ViewIds.sleepView).apply {
                alpha = 1f
                findViewById<TextView>(ViewIds.tvSleep).apply {
                    text = getString(R.string.highlights_sleep)
                }
            }
        }
    }

    val inflater = LayoutInflater.from(requireActivity())

    // Inflating with a root attaches the new view to that container. Without these removals, each
    // render would stack another value on top of the previous one.
    requireView().findViewById<View>(ViewIds.fallAsleep).findViewById<FrameLayout>(ViewIds.valueContainer).removeAllViews()
    requireView().findViewById<View>(ViewIds.wokeUp).findViewById<FrameLayout>(ViewIds.valueContainer).removeAllViews()
    requireView().findViewById<View>(ViewIds.duration).findViewById<FrameLayout>(ViewIds.valueContainer).removeAllViews()
    requireView().findViewById<View>(ViewIds.debt).findViewById<FrameLayout>(ViewIds.valueContainer).removeAllViews()

    // Truncating to minutes drops seconds and nanoseconds before formatting. A null time falls
    // through to the "not available" layout.
    state.fallAsleep?.truncatedTo(ChronoUnit.MINUTES)?.let {
        inflater.inflate(R.layout.include_sleep_highlight_time, requireView().findViewById<View>(ViewIds.fallAsleep).findViewById<FrameLayout>(ViewIds.valueContainer))
            .apply {
                findViewById<TextView>(ViewIds.tvTime).text = it.format(timeFormatter)
                // The am/pm marker is lowercased, so "PM" is shown as "pm".
                findViewById<TextView>(ViewIds.tvAmPm).text = it.format(amPmFormatter).toLowerCase(Locale.US)
            }
    } ?: run {
        inflater.inflate(R.layout.include_sleep_highlight_time_na, requireView().findViewById<View>(ViewIds.fallAsleep).findViewById<FrameLayout>(ViewIds.valueContainer))
    }

    state.wokeUp?.truncatedTo(ChronoUnit.MINUTES)?.let {
        inflater.inflate(R.layout.include_sleep_highlight_time, requireView().findViewById<View>(ViewIds.wokeUp).findViewById<FrameLayout>(ViewIds.valueContainer))
            .apply {
                findViewById<TextView>(ViewIds.tvTime).text = it.format(timeFormatter)
                findViewById<TextView>(ViewIds.tvAmPm).text = it.format(amPmFormatter).toLowerCase(Locale.US)
            }
    } ?: run {
        inflater.inflate(R.layout.include_sleep_highlight_time_na, requireView().findViewById<View>(ViewIds.wokeUp).findViewById<FrameLayout>(ViewIds.valueContainer))
    }

    // Durations shorter than a minute are shown as not available
    state.sleepDuration?.takeIf { it.toMinutes() >= 1 }?.let {
        // Splits the duration into whole hours and leftover minutes, dropping any seconds. For
        // example, 7h 35m 20s gives hours 7; minusHours(7) leaves 35m 20s, so minutes is 35.
        val hours = it.toHours()
        val minutes = it.minusHours(hours).toMinutes()

        inflater.inflate(
            R.layout.include_sleep_highlight_duration,
            requireView().findViewById<View>(ViewIds.duration).findViewById<FrameLayout>(ViewIds.valueContainer)
        ).apply {
            // Zero parts are hidden. 2h 0m shows only the hour part, and 0h 45m shows only the
            // minute part.
            findViewById<TextView>(ViewIds.tvHour).showVisibleOrGone(hours > 0)
            findViewById<TextView>(ViewIds.tvHourValue).showVisibleOrGone(hours > 0)
            findViewById<TextView>(ViewIds.tvMinutesValue).showVisibleOrGone(minutes > 0)
            findViewById<TextView>(ViewIds.tvMinutes).showVisibleOrGone(minutes > 0)

            findViewById<TextView>(ViewIds.tvHourValue).text = hours.toString()
            findViewById<TextView>(ViewIds.tvMinutesValue).text = minutes.toString()
        }
    } ?: run {
        inflater.inflate(R.layout.include_sleep_highlight_time_na, requireView().findViewById<View>(ViewIds.duration).findViewById<FrameLayout>(ViewIds.valueContainer))
    }

    // Unlike the duration above, any non-null debt is rendered, including one under a minute. Only
    // a null debt shows "not available".
    state.sleepDebt?.let {
        val hours = it.toHours()
        val minutes = it.minusHours(hours).toMinutes()

        inflater.inflate(
            R.layout.include_sleep_highlight_duration,
            requireView().findViewById<View>(ViewIds.debt).findViewById<FrameLayout>(ViewIds.valueContainer)
        ).apply {
            findViewById<TextView>(ViewIds.tvHour).showVisibleOrGone(hours > 0)
            findViewById<TextView>(ViewIds.tvHourValue).showVisibleOrGone(hours > 0)
            findViewById<TextView>(ViewIds.tvMinutesValue).showVisibleOrGone(minutes > 0)
            findViewById<TextView>(ViewIds.tvMinutes).showVisibleOrGone(minutes > 0)

            // A debt under one minute still shows both hours and minutes
            if (it.toMinutes() < 1) {
                // A debt under a minute gives 0 hours and 0 minutes, so the visibility lines above
                // would hide all four views and leave the container blank. Forcing them visible
                // shows zero hours and zero minutes instead.
                listOf(
                    findViewById<TextView>(ViewIds.tvHour),
                    findViewById<TextView>(ViewIds.tvHourValue),
                    findViewById<TextView>(ViewIds.tvMinutesValue),
                    findViewById<TextView>(ViewIds.tvMinutes)
                ).forEach(View::visible)
            }

            findViewById<TextView>(ViewIds.tvHourValue).text = hours.toString()
            findViewById<TextView>(ViewIds.tvMinutesValue).text = minutes.toString()
        }
    } ?: run {
        inflater.inflate(R.layout.include_sleep_highlight_time_na, requireView().findViewById<View>(ViewIds.debt).findViewById<FrameLayout>(ViewIds.valueContainer))
    }
}

 /**
  * Shows one of the three voice panels. It also sets the section title, with the demo suffix and
  * half opacity only in the initial state.
  */
 fun HighlightsFragment.renderVoiceRecordsState(state: VoiceHighlightsState) {
    when (state) {
        is VoiceHighlightsState.InitialState -> {
            requireView().findViewById<View>(ViewIds.voiceContent).gone()
            requireView().findViewById<View>(ViewIds.voiceEmpty).gone()
            // The initial state shows demo content, so its title and its show-all control are
            // dimmed to half opacity.
            requireView().findViewById<View>(ViewIds.voiceDemo).visible()

            requireView().findViewById<View>(ViewIds.voiceView).findViewById<TextView>(ViewIds.tvSnoreVoice).apply {
                text = String.format("%s %s", getString(R.string.highlights_snore_amp_voice), getString(R.string.suffix_demo_data))
            }
            requireView().findViewById<View>(ViewIds.voiceView).findViewById<TextView>(ViewIds.tvSnoreVoice).apply {
                alpha = 0.5f
            }
            requireView().findViewById<View>(ViewIds.voiceDemo).findViewById<View>(ViewIds.showAll).apply {
                alpha = 0.5f
            }
            requireView().findViewById<View>(ViewIds.voiceDemo).findViewById<TextView>(ViewIds.tvShowAll).apply {
                // The show-all count here is a fixed value passed into the format string; it does
                // not come from any records.
                text = getString(R.string.highlights_show_all, 8)
            }
        }
        is VoiceHighlightsState.EmptyState -> {
            requireView().findViewById<View>(ViewIds.voiceContent).gone()
            requireView().findViewById<View>(ViewIds.voiceDemo).gone()
            requireView().findViewById<View>(ViewIds.voiceEmpty).visible()

            requireView().findViewById<View>(ViewIds.voiceView).findViewById<TextView>(ViewIds.tvSnoreVoice).apply {
                text = getString(R.string.highlights_snore_amp_voice)
            }
            requireView().findViewById<View>(ViewIds.voiceView).findViewById<TextView>(ViewIds.tvSnoreVoice).apply {
                alpha = 1f
            }
            // When recordings were deleted automatically, the deleted message replaces the no-data
            // view. The message includes a storage period text built from storageDays.
            requireView().findViewById<LinearLayout>(ViewIds.noDataView).showVisibleOrGone(!state.autoDeleted)
            requireView().findViewById<TextView>(ViewIds.tvDeleted).showVisibleOrGone(state.autoDeleted)
            requireView().findViewById<TextView>(ViewIds.tvDeleted).text =
                getString(
                    R.string.voice_recordings_deleted_automatically,
                    voiceStoragePeriodText(resourcesResolver.resources, state.storageDays)
                )
            // The enable button appears only while tracking is off.
            requireView().findViewById<Button>(ViewIds.btnEnable).showVisibleOrGone(!state.trackingEnabled)

            // Starts a delayed transition on the empty panel, so the layout changes made inside it
            // after this call are animated. The tracking-enabled view is toggled after this line
            // for that reason.
            TransitionManager.beginDelayedTransition(requireView().findViewById<View>(ViewIds.voiceEmpty) as ViewGroup)
            requireView().findViewById<LinearLayout>(ViewIds.trackingEnabledView).showVisibleOrGone(state.trackingEnabled)
        }
        is VoiceHighlightsState.ContentState -> {
            // At most three records are listed, while the full list size goes to updateTotalCount.
            // For example, with five records the list holds three and the total count is 5.
            val records = state.selectedDayRecords.take(3)
            val messageVm = state.messageVm
            // A non-idle message is shown above the records
            val items = if (messageVm !is VoiceItemVm.MessageVm.IdleVm) listOf(messageVm) + records else records
            // With an idle message and five records the adapter gets 3 items; with any other
            // message it gets 4, the message first.
            adapter.updateTotalCount(state.selectedDayRecords.size)
            adapter.submitList(items)

            // The empty and demo panels are hidden before content is shown, so only one voice
            // panel is ever visible.
            requireView().findViewById<View>(ViewIds.voiceEmpty).gone()
            requireView().findViewById<View>(ViewIds.voiceDemo).gone()
            requireView().findViewById<View>(ViewIds.voiceContent).visible()

            requireView().findViewById<View>(ViewIds.voiceView).findViewById<TextView>(ViewIds.tvSnoreVoice).apply {
                text = getString(R.string.highlights_snore_amp_voice)
            }
            requireView().findViewById<View>(ViewIds.voiceView).findViewById<TextView>(ViewIds.tvSnoreVoice).apply {
                alpha = 1f
            }
        }
    }
}
