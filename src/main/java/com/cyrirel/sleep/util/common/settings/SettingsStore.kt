package com.cyrirel.sleep.util.common.settings

/**
 * Most values are read-write; a few are read-only here, and some flags can only be set.
 */
interface SettingsStore {

    var reviewHandledRituals: Int

    var termsAccepted: Boolean

    var appStartCount: Int

    var boosterSessions: Int

    var boosterTime: Long

    var discount80Time: Long

    var discount90Time: Long

    var conversionSent: Boolean

    /**
     * Read-only through this store; it cannot be changed from here.
     */
    val currentMeditationId: Long

    var discountEndTime: Long

    var gadgetBought: Boolean

    var gadgetHighlightsSessions: Int

    var gadgetHighlightsLastSession: Int

    var gadgetSaleCount: Int

    var inspirationIndex: Int

    var refreshTipCount: Int

    val meditationNarrator: Int

    var tipsMainSessions: Int

    var calmingVisibility: Boolean

    var deepLinkLifetime: Boolean

    var showAuthOnStart: Boolean

    var meditationVisibility: Boolean

    var breathingVisibility: Boolean

    var voiceTrackingVisibility: Boolean

    var showEventsLabel: Boolean

    /**
     * Write-only: this flag and setGuideShown have no getter on this interface.
     */
    fun setFeedbackLeft(value: Boolean)

    fun setGuideShown(value: Boolean)

    var directRateSkipCount: Int

    var hasNewEvents: Boolean

    var eventsLabelShown: Boolean

    var ritualPulsingClicked: Boolean

    var smartAlarmInfoClicked: Boolean

    var hrInstructionCount: Int

    var breathingToastCount: Int

    var breathingToastSession: Long

    var breathingToastInteracted: Boolean

    var breathingVoiceEnabled: Boolean

    var voiceStorageShownSessions: Int

    var voiceStorageLastSession: Int

    var voiceStorageInteracted: Boolean

    /**
     * Held as a whole number of days.
     */
    var voiceRecordsLifeDays: Int

    var alarmTipShownSessions: Int

    var alarmTipLastSession: Int

    var trackingToasterCount: Int

    /**
     * Nullable, so readers must handle a version that was never stored.
     */
    var startVersion: String?

    fun setAppVersionFlag(value: Boolean)

    /**
     * Like setAppVersionFlag, these flags can be written but not read here.
     */
    fun setMigrationFlag(value: Boolean)

    fun setOldVersionFlag(value: Boolean)

    fun clear()

    // the booster is started again once its settings changed (set once, by the settings screens)
    var boosterShouldBeLaunched: Boolean

    // id of the current ritual (booster) session: the listened sounds and meditations are kept per session
    val userId: Long

    // the step sound of the session screen: the user made a choice, and kept it on
    var soundChoiceMade: Boolean

    var soundEnabled: Boolean

    // times the step sound hint was played
    var stepSoundHintCount: Int
}
