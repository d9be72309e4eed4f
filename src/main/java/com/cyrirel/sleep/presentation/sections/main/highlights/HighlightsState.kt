/*
 * Immutable state for the highlights screen, holding the calendar, sleep summary, voice records
 * and heart-rate sections. Every update returns a new object through a data-class copy and never
 * changes the receiver. The demo variant keeps its content unchanged except for heart-rate
 * updates. The content variant passes player, progress, tracking and data changes on to its voice
 * section. The Factory builds either variant from the clock, locale and loaded data.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.highlights.model.HighlightsData
import com.cyrirel.sleep.highlights.model.HighlightsDayData
import com.cyrirel.sleep.highlights.model.VoiceHighlightsData
import com.cyrirel.sleep.data.repository.HeartRateData
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import java.util.Locale

sealed class HighlightsState(
    open val calendarState: CalendarState,
    open val sleepHighlightsState: SleepSummary,
    open val voiceHighlightsState: VoiceHighlightsState,
    open val hrHighlightsState: HrHighlightsState
) {

    /**
     * These defaults return the same instance, so a variant that does not override them, such as
     * DemoState, ignores player and progress updates.
     */
    open fun withPlayerState(playerState: PlayerState) = this

    open fun withProgress(progress: AudioProgress, state: PlayerState) = this

    abstract fun withData(
        highlightsData: HighlightsData,
        highlightsDayData: HighlightsDayData,
        locale: Locale,
        clock: Clock
    ): HighlightsState

    abstract fun withHrData(hrData: HeartRateData): HighlightsState

    /**
     * State built around demo sleep data; only withHrData produces a changed copy.
     */
    data class DemoState(
        override val calendarState: CalendarState,
        override val sleepHighlightsState: SleepSummary,
        override val voiceHighlightsState: VoiceHighlightsState,
        override val hrHighlightsState: HrHighlightsState
    ) : HighlightsState(calendarState, sleepHighlightsState, voiceHighlightsState, hrHighlightsState) {

        override fun withData(
            highlightsData: HighlightsData,
            highlightsDayData: HighlightsDayData,
            locale: Locale,
            clock: Clock
        ): HighlightsState {
            // Loaded highlights data is ignored, so the demo content stays as it was created.
            return this
        }

        override fun withHrData(hrData: HeartRateData): DemoState =
            copy(hrHighlightsState = HrHighlightsState.create(hrData))
    }

    /**
     * The two gadget-card flags are set only at construction; no update here changes them, and
     * copy carries them forward.
     */
    data class ContentState(
        override val calendarState: CalendarState,
        override val sleepHighlightsState: SleepSummary,
        override val voiceHighlightsState: VoiceHighlightsState,
        override val hrHighlightsState: HrHighlightsState,
        val showGadgetTopCard: Boolean,
        val showGadgetBottomCard: Boolean
    ) : HighlightsState(calendarState, sleepHighlightsState, voiceHighlightsState, hrHighlightsState) {

        override fun withPlayerState(playerState: PlayerState): ContentState {
            return copy(voiceHighlightsState = voiceHighlightsState.withPlayerState(playerState))
        }

        override fun withProgress(progress: AudioProgress, state: PlayerState): ContentState {
            return copy(voiceHighlightsState = voiceHighlightsState.withProgress(progress, state))
        }

        override fun withHrData(hrData: HeartRateData): ContentState =
            copy(hrHighlightsState = HrHighlightsState.create(hrData))

        override fun withData(
            highlightsData: HighlightsData,
            highlightsDayData: HighlightsDayData,
            locale: Locale,
            clock: Clock
        ): ContentState {
            // Only the set of calendar days that have data is refreshed, and the new records are
            // merged into the existing voice section. The selected date and sleep summary stay as
            // they were, unlike in withDayData.
            return copy(
                calendarState = calendarState.copy(daysWithData = highlightsData.dates),
                voiceHighlightsState = voiceHighlightsState.withNewData(highlightsDayData.recordsData)
            )
        }

        fun withDayData(
            dayData: HighlightsDayData,
            locale: Locale,
            clock: Clock
        ): ContentState {
            // The selected period covers one day, from the day's start date to the day after it.
            val period = dayData.startDate to dayData.startDate.plusDays(1)
            val withDate = calendarState.selectDate(period, locale)
            // The voice section is rebuilt from the day's records and the clock instead of being
            // merged, so the old section's playback state is not passed in.
            val recordState = VoiceHighlightsState.create(dayData.recordsData, clock)
            return copy(
                calendarState = withDate,
                sleepHighlightsState = SleepSummary.fromData(dayData.sleepHighlightsData),
                voiceHighlightsState = recordState
            )
        }

        /**
         * Replaces the voice section with a version that has the given period removed, and passes
         * the day's records data along for the rebuild.
         */
        fun withoutPeriod(period: Long, data: HighlightsDayData): ContentState {
            val update = voiceHighlightsState.withoutPeriod(period, data.recordsData)
            return copy(voiceHighlightsState = update)
        }

        fun withVoiceData(data: VoiceHighlightsData, clock: Clock): ContentState {
            return copy(voiceHighlightsState = voiceHighlightsState.withDataAndClock(data, clock))
        }

        override fun withTrackingEnabled(enabled: Boolean): HighlightsState {
            return copy(voiceHighlightsState = voiceHighlightsState.withTrackingEnabled(enabled))
        }
    }

    /**
     * Base default for tracking changes; DemoState inherits it and so ignores tracking toggles.
     */
    open fun withTrackingEnabled(enabled: Boolean) = this


    companion object Factory {
        /**
         * The demo calendar starts from the current clock time and the voice section starts in its
         * initial state, but the heart-rate section uses the real data passed in.
         */
        fun demo(locale: Locale, clock: Clock, hrData: HeartRateData): DemoState =
            DemoState(
                CalendarState.createFromClock(clock, locale),
                SleepSummary.createDemo(),
                VoiceHighlightsState.InitialState,
                HrHighlightsState.create(hrData)
            )

        fun content(
            startDates: List<Pair<LocalDate, LocalDate>>,
            hrData: HeartRateData,
            highlightsDayData: HighlightsDayData,
            locale: Locale,
            clock: Clock,
            showGadgetTopCard: Boolean,
            showGadgetBottomCard: Boolean
        ): ContentState {
            // The calendar is built from every known date range, while the sleep, voice and
            // heart-rate sections come only from the selected day's data and the current
            // heart-rate data.
            val calendarState = CalendarState.createFromDates(startDates, locale)
            val voiceHighlightsState = VoiceHighlightsState.create(highlightsDayData.recordsData, clock)
            val sleepVh = SleepSummary.fromData(highlightsDayData.sleepHighlightsData)
            val hrHighlightsState = HrHighlightsState.create(hrData)
            return ContentState(
                calendarState, sleepVh, voiceHighlightsState, hrHighlightsState, showGadgetTopCard, showGadgetBottomCard
            )
        }
    }
}
