/*
 * Drives a debug screen: it loads debug info, consumes products and clears data through injected
 * use cases, and lets the screen read and edit two integer settings. It also implements
 * SettingsStore by forwarding every member to the injected preferences, so the presenter can stand
 * in for the store and shares its state. Results reach the view only while one is attached,
 * because each callback goes through the nullable view.
 */
package com.cyrirel.sleep.presentation.sections.debug

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.core.feature.subscription.SubscriptionStatusAction
import com.cyrirel.sleep.ui.user.HomeDataSource
import com.cyrirel.sleep.ui.user.UserSingleLoader
import javax.inject.Inject

class DebugPresenter @Inject constructor(
    private val getDebugInfoUseCase : HomeDataSource,
    private val clearDataUseCase : UserSingleLoader,
    private val consumeProductsUseCase : SubscriptionStatusAction,
    private val preferences: SettingsStore) : BasePresenter<DebugView>(), SettingsStore {


    /**
     * Reads boosterSessions and inspirationIndex through this presenter's forwarding properties,
     * so the view gets whatever preferences holds at the moment of the call.
     */
    private fun showState(view: DebugView) = with(view) {

        showStatusCode(boosterSessions)
        showSettings(inspirationIndex)
    }

    fun onIntSettingChanged(value: Int) {
        preferences.inspirationIndex = value
        // Reads the value back from the store instead of echoing the argument, so the view shows
        // what preferences actually kept.
        view?.showSettings(preferences.inspirationIndex)
    }

    fun resetStatusCode(value: Int) {
        // Only writes the store and does not refresh the view, so the shown status code stays
        // stale until showState runs again, for example on the next loadDebugInfo.
        preferences.boosterSessions = value
    }

    /**
     * The subscribeOn nearest the source decides where the consume call subscribes (io), while the
     * outer one only moves the initial subscription to computation.
     */
    fun consumeProducts() {
        // The debug info is fetched only after the consume Completable completes. If the consume
        // call fails, andThen never subscribes to the fetch, and the error reaches doOnError,
        // where it is logged.
        consumeProductsUseCase.execute()
            .subscribeOn(Schedulers.io())
            .andThen(getDebugInfoUseCase.execute())
            .subscribeOn(Schedulers.computation())
            .doOnSuccess { view?.showDebugInfo(it) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(IgnoringSingleObserver())
    }

    fun loadDebugInfo() {

        // The result is shown only if a view is attached when it arrives, and failures are only
        // logged.
        getDebugInfoUseCase.execute()
            .doOnSuccess { view?.showDebugInfo(it) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(IgnoringSingleObserver())

        // Runs right after subscribing, so with an asynchronous source the settings appear before
        // the debug info. With no view attached, nothing is shown.
        view?.also(::showState)
    }

    fun clearData() {
        // Only completion updates the view. On error, showDataCleared is not called and nothing
        // reaches the screen.
        clearDataUseCase.execute()
            .doOnComplete {
                view?.showDataCleared()
            }
            .subscribe(
                IgnoringCompletableObserver()
            )
    }

    // SettingsStore members are delegated to the injected preferences

    override var termsAccepted: Boolean by preferences::termsAccepted

    /**
     * Property-reference delegation sends every get and set straight to preferences, so the
     * presenter keeps no copy of the value.
     */
    override var startVersion: String? by preferences::startVersion


    override var boosterTime: Long by preferences::boosterTime


    override var reviewHandledRituals: Int by preferences::reviewHandledRituals

    override fun setFeedbackLeft(value: Boolean) = preferences.setFeedbackLeft(value)

    override fun setGuideShown(value: Boolean) = preferences.setGuideShown(value)

    override var conversionSent: Boolean by preferences::conversionSent

    override var appStartCount: Int by preferences::appStartCount


    override var gadgetHighlightsLastSession: Int by preferences::gadgetHighlightsLastSession



    override fun setAppVersionFlag(value: Boolean) = preferences.setAppVersionFlag(value)


    override var gadgetSaleCount: Int by preferences::gadgetSaleCount


    override var discount80Time: Long by preferences::discount80Time

    override var calmingVisibility: Boolean by preferences::calmingVisibility


    override fun setMigrationFlag(value: Boolean) = preferences.setMigrationFlag(value)


    override fun setOldVersionFlag(value: Boolean) = preferences.setOldVersionFlag(value)


    override var gadgetBought: Boolean by preferences::gadgetBought

    override var deepLinkLifetime: Boolean by preferences::deepLinkLifetime

    override var refreshTipCount: Int by preferences::refreshTipCount

    override var showAuthOnStart: Boolean by preferences::showAuthOnStart

    override var tipsMainSessions: Int by preferences::tipsMainSessions

    override var meditationVisibility: Boolean by preferences::meditationVisibility


    override var directRateSkipCount: Int by preferences::directRateSkipCount

    override var breathingVisibility: Boolean by preferences::breathingVisibility



    override var hrInstructionCount: Int by preferences::hrInstructionCount



    override var discount90Time: Long by preferences::discount90Time

    override var voiceTrackingVisibility: Boolean by preferences::voiceTrackingVisibility

    override var breathingToastCount: Int by preferences::breathingToastCount

    override var showEventsLabel: Boolean by preferences::showEventsLabel

    override var discountEndTime: Long by preferences::discountEndTime

    override var voiceStorageShownSessions: Int by preferences::voiceStorageShownSessions

    override var hasNewEvents: Boolean by preferences::hasNewEvents

    override var eventsLabelShown: Boolean by preferences::eventsLabelShown

    override var ritualPulsingClicked: Boolean by preferences::ritualPulsingClicked


    override var voiceStorageLastSession: Int by preferences::voiceStorageLastSession




    /**
     * This is the same value that onIntSettingChanged writes and showState displays.
     */
    override var inspirationIndex: Int by preferences::inspirationIndex



    override var voiceRecordsLifeDays: Int by preferences::voiceRecordsLifeDays

    /**
     * Wipes the injected store, so later reads through any forwarding property here see the
     * cleared values.
     */
    override fun clear() = preferences.clear()

    override var alarmTipShownSessions: Int by preferences::alarmTipShownSessions



    override var alarmTipLastSession: Int by preferences::alarmTipLastSession

    override var smartAlarmInfoClicked: Boolean by preferences::smartAlarmInfoClicked

    override var trackingToasterCount: Int by preferences::trackingToasterCount

    /**
     * Read-only and fetched from preferences on each access, with no setter forwarded.
     */
    override val meditationNarrator: Int get() = preferences.meditationNarrator




    /**
     * showState displays this as the status code, and resetStatusCode overwrites it.
     */
    override var boosterSessions: Int by preferences::boosterSessions







    override var gadgetHighlightsSessions: Int by preferences::gadgetHighlightsSessions

    override var breathingToastSession: Long by preferences::breathingToastSession


    override var breathingToastInteracted: Boolean by preferences::breathingToastInteracted

    override var breathingVoiceEnabled: Boolean by preferences::breathingVoiceEnabled


    override val currentMeditationId: Long get() = preferences.currentMeditationId




    override var voiceStorageInteracted: Boolean by preferences::voiceStorageInteracted


    override var boosterShouldBeLaunched: Boolean by preferences::boosterShouldBeLaunched

    /**
     * Like meditationNarrator, this is read-only and re-read from preferences on every access.
     */
    override val userId: Long get() = preferences.userId

    override var soundChoiceMade: Boolean by preferences::soundChoiceMade

    override var soundEnabled: Boolean by preferences::soundEnabled

    override var stepSoundHintCount: Int by preferences::stepSoundHintCount
}
