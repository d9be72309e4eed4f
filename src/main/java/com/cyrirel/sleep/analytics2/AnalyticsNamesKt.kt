/*
 * Extension functions that turn app models, enums and sealed types into the fixed strings sent as
 * analytics event parameters and user properties. They share no state and can be called in any
 * order. Each one maps its receiver, and sometimes a Boolean flag, to a string. The enum and
 * sealed-type mappers use `when` as an expression, so adding a case fails to compile until it gets
 * a label, except where an `else` branch absorbs it. Nullable receivers report null as "none" or
 * "off" instead of throwing.
 */
package com.cyrirel.sleep.analytics2

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.core.feature.SyncState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.presentation.fcm.PushData
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterMode
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationQuote
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthMethod
import com.cyrirel.sleep.presentation.sections.onboarding.login.LoginSource
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackState
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.ScreenSource
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.presentation.sections.survey.SurveySource
import com.cyrirel.sleep.splash.data.variant.Variant
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.ui.base.CloseViewAction
import java.util.Locale

fun HeartRateSource.analyticsName(): String {
    return when (this) {
        HeartRateSource.ONBOARDING -> "onboarding"
        HeartRateSource.DAILY_TAB -> "daily_tab"
    }
}

fun AuthMethod.analyticsName(): String {
    return when (this) {
        AuthMethod.Google -> "facebook"
        AuthMethod.Facebook -> "google"
    }
}


fun LoginSource.analyticsName(): String {
    return when (this) {
        LoginSource.Settings2 -> "onboarding"
        LoginSource.Profile -> "settings"
        LoginSource.Onboarding -> "main"
    }
}

fun SettingsEvent.analyticsName(): String {
    return when (this) {
        SettingsEvent.Confirm -> "main"
        SettingsEvent.Dismiss -> "daily_tab"
        SettingsEvent.Retry -> "weekly_tab"
    }
}


/**
 * The prefix and the case label are joined with an underscore, so Splash reports "wd_splash" and
 * ForYouCard reports "wd_for_you_card".
 */
fun SaleSource.analyticsName(): String {
    return "wd" + "_" +
            when (this) {
                SaleSource.Onboarding -> "onboarding"
                SaleSource.HighlightsTab -> "highlights_tab"
                SaleSource.TrendsTab -> "trends_tab"
                SaleSource.Splash -> "splash"
                SaleSource.Subscription -> "subscription"
                SaleSource.ForYouCard -> "for_you_card"
                SaleSource.HighlightsCard -> "highlights_card"
            }
}

fun SurveySource.analyticsName(): String {
    return when (this) {
        SurveySource.POPUP -> "pop-up"
        SurveySource.SETTINGS -> "settings"
    }
}


/**
 * Keeps only the first character of narratorSex, so "female" reports "f". A null value or an empty
 * string both report "".
 */
fun CurrentMeditation.narratorAnalyticsSex(): String {
    return meditationSound.narratorSex
            ?.take(1) ?: ""
}

/**
 * Only STORY is singled out, and every other ContentType, including ones added later, reports
 * "meditation".
 */
fun CurrentMeditation.rateContentType(): String {
    return when (sound.key.type) {
        ContentType.STORY -> "sleep_story"
        else -> "meditation"
    }
}

/**
 * Branch order matters and `enabled` is never checked. Null gives "none", and any Simple alarm
 * gives "independent". A Ritual gives "smart" only when smartEnabled is true, and any other Ritual
 * or subtype falls to "simple".
 */
fun Alarm?.alarmModeName(): String {
    return when {
        this == null -> "none"
        this is Alarm.Simple -> "independent"
        this is Alarm.Ritual && this.smartEnabled -> "smart"
        else -> "simple"
    }
}

/**
 * Uses the same first-character rule as the CurrentMeditation variant, applied to the voice picked
 * by voiceFor(narrator).
 */
fun Meditation.narratorAnalyticsSex(narrator: MeditationSoundLevel): String {
    return voiceFor(narrator).narratorSex
            ?.take(1) ?: ""
}

fun Variant.toAnalyticsString(): String {
    return when (this) {
        Variant.Bad -> "bad"
        Variant.Ok -> "ok"
        Variant.Well -> "well"
    }
}

/**
 * Only the Active state counts as a ritual, and every other SleepTimer state reports "alarm".
 */
fun SleepTimer.alarmSource(): String {
    return if (this is SleepTimer.Active) {
        "ritual"
    } else {
        "alarm"
    }
}


/**
 * A null sound and a sound with a null title both report "none".
 */
fun AlarmSound?.contentTagName(): String {
    return (this?.title ?: "none")
}


/**
 * `enabled` is tested first, so a disabled ritual reports "off" even when smartEnabled is true.
 */
fun Alarm.Ritual.analyticsName(): String {
    return when {
        !enabled -> "off"
        smartEnabled -> "smart"
        else -> "simple"
    }
}


/**
 * A null or disabled alarm reports "off". Past that check it follows the same branches as
 * alarmModeName, using the smart cast that the null check allows.
 */
fun Alarm?.alarmStateName(): String {
    return if (this != null && enabled) {
        when {
            this is Alarm.Simple -> "independent"
            this is Alarm.Ritual && smartEnabled -> "smart"
            else -> "simple"
        }
    } else {
        "off"
    }
}

/**
 * When the flag is false the name is dropped and "off" is reported. The two overloads below follow
 * the same rule using the title.
 */
fun ActiveBreathingConfig.analyticsName(sound: Boolean): String {
    return if (sound) this.name else "off"
}

fun Meditation.analyticsName(narrator: Boolean): String {
    return if (narrator) this.title else "off"
}

fun SleepSound.analyticsName(track: Boolean): String {
    return if (track) this.title else "off"
}

fun Meditation.analyticsName(): String {
    return this.title
}

fun SleepSound.analyticsName(): String {
    return this.title
}


fun Boolean.onOffName(): String {
    return if (this) "on" else "off"
}

/**
 * One subscription product gets a fixed descriptive label, and every other product reports its raw
 * productId.
 */
fun BoosterProduct.analyticsName(): String {
    return if (this == BoosterProduct.SubscriptionBooster.SixMonthFourteenDaysFree) {
        "6-month, 14 days free, 29.99, Nov2018"
    } else {
        this.productId
    }
}


fun BreathingMode.analyticsName(): String {
    return when (this) {
        BreathingMode.FirstMode -> "initial"
        BreathingMode.SecondMode -> "settings"
        BreathingMode.ThirdMode -> "ritual"
    }
}

/**
 * Matched by type, so every instance of a subtype maps the same way. A Silence step is reported as
 * "tracking".
 */
fun StepTimer.analyticsName(): String {
    return when (this) {
        is StepTimer.Sound -> "calming_sound"
        is StepTimer.Breathing -> "breathing"
        is StepTimer.Meditation -> "meditation"
        is StepTimer.Silence -> "tracking"
    }
}


fun CalmingSoundSource.analyticsName(): String {
    return when (this) {
        CalmingSoundSource.MAIN -> "initial"
        CalmingSoundSource.CUSTOMIZATION -> "settings"
        CalmingSoundSource.RITUAL -> "ritual"
    }
}

fun MeditationSource.analyticsName(): String {
    return when (this) {
        MeditationSource.MAIN -> "initial"
        MeditationSource.CUSTOMIZATION -> "settings"
        MeditationSource.RITUAL -> "ritual"
    }
}


/**
 * Joins the id, an underscore and at most the first 15 characters of the text. For id 7 and the
 * text "Sleep is the best" the result is "7_Sleep is the be". A null text gives "7_".
 */
fun InspirationQuote.analyticsName(): String {
    return "${this.id}_${this.text.orEmpty().take(15)}"
}

/**
 * AlarmSource is matched with `is` because it is a subtype with its own instances, while the other
 * two are single objects.
 */
fun QualitySource.analyticsName(): String {
    return when (this) {
        QualitySource.UnknownSource -> "booster"
        QualitySource.DefaultSource -> "splash"
        is QualitySource.AlarmSource -> "alarm"
    }
}


/**
 * A session count of exactly 3 gives "3rd_session", and any other count, not only 5, gives
 * "5th_session".
 */
fun FeedbackState.analyticsName(): String {
    return when (this) {
        FeedbackState.Dismissed -> "settings_leave_feedback"
        is FeedbackState.SmartFeedback -> if (sessions == 3) "3rd_session" else "5th_session"
    }
}


/**
 * SmartFeedback follows the same 3-versus-anything-else rule as FeedbackState.
 */
fun ScreenSource.analyticsName(): String {
    return when (this) {
        is ScreenSource.SupportSource -> "settings_contact_us"
        is ScreenSource.FeedbackSource -> "settings_leave_feedback"
        is ScreenSource.RatingSource -> "booster_1st_session"
        is ScreenSource.SmartFeedback -> if (sessions == 3) "3rd_session" else "5th_session"
    }
}


/**
 * Several labels differ from the case names, for example TECH_PANE reports "pane" and ENERGY_CARD
 * reports "energy_program_expired".
 */
fun SubscriptionSource.analyticsName(): String {
    return when (this) {
        SubscriptionSource.TECH_PANE -> "pane"
        SubscriptionSource.FAQ -> "faq"
        SubscriptionSource.ONBOARDING -> "onboarding"
        SubscriptionSource.ALARM_MELODY -> "alarm_melody"
        SubscriptionSource.CALMING_SOUND-> "calming_sound"
        SubscriptionSource.MEDITATION -> "meditation"
        SubscriptionSource.ENERGY_PROGRAM_ONBOARDING -> "energy_program"
        SubscriptionSource.ENERGY_CARD -> "energy_program_expired"
        SubscriptionSource.DAILY_TAB -> "daily_tab"
        SubscriptionSource.DAILY_TAB_POPUP -> "daily_popup"
        SubscriptionSource.WEEKLY_TAB -> "weekly_tab"
        SubscriptionSource.HEART_RATE -> "heart_rate"
        SubscriptionSource.VOICE_SHARE -> "voice_share"
    }
}

/**
 * toString gives "true" or "false", and a fixed US locale makes the upper-case result "TRUE" or
 * "FALSE" on any device.
 */
fun Boolean.booleanUpperName(): String {
    return this.toString().toUpperCase(Locale.US)
}


fun PushData.analyticsName(): String {
    return when (this) {
        is PushData.BedTime -> "evening"
        is PushData.TimeToSleep -> "time_to_sleep"
    }
}

/**
 * Both push kinds report their title as the content.
 */
fun PushData.analyticsContent(): String {
    return when (this) {
        is PushData.BedTime -> this.title
        is PushData.TimeToSleep -> this.title
    }
}

/**
 * Done is reported as "save" and Button as "close".
 */
fun CloseViewAction.backActionName(): String {
    return when (this) {
        CloseViewAction.SystemBack -> "system_back"
        CloseViewAction.Done -> "save"
        CloseViewAction.Back -> "back"
        CloseViewAction.Button -> "close"
    }
}


fun SyncState.analyticsName(): String {
    return when (this) {
        SyncState.Loading -> "ritual"
        SyncState.Idle -> "morn_alarm"
        SyncState.Success -> "morn_feedback"
        SyncState.Failure -> "wake_up_time"
    }
}

fun BoosterMode.analyticsName(): String {
    return when (this) {
        BoosterMode.PAUSE -> "pause"
        BoosterMode.TIMER -> "timer"
    }
}

fun OnboardingTab.analyticsName(): String {
    return when (this) {
        OnboardingTab.DAILY_TAB -> "daily_tab"
        OnboardingTab.SETTINGS -> "settings"
    }
}
