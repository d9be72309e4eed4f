/*
 * Holds one int table per listed enum. Each table is indexed by a constant's ordinal and holds the
 * case number that a switch over that enum jumps to. Every table is built once, when the class is
 * initialized. Each is sized to its enum's values().length and filled with numbers counting up
 * from 1 in the order the constants are listed. Switch code reads a table with the constant's
 * ordinal and switches on the stored int rather than on the constant.
 */
package com.cyrirel.sleep.analytics2;

import com.cyrirel.sleep.core.content.items.ItemType;
import com.cyrirel.sleep.presentation.sections.booster.service.StopReason;
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsSource;
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource;
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.MeasureSource;
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource;
import com.cyrirel.sleep.presentation.sections.survey.SurveySource;

// Ordinal-to-case tables used by switch statements over these enums.
public final class SwitchMaps {
    /**
     * Created in its declaration, which runs before the static block, so the stores at the top of
     * the block find an array ready. Every other table is created inside the block just before it
     * is filled.
     */
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$calming$CalmingSoundsSource = new int[CalmingSoundsSource.values().length];
    /**
     * Declared with no initializer. As a static final field it must be assigned exactly once,
     * which happens inside the static block.
     */
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$meditation$MeditationSource;
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource;
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$service$StopReason;
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$survey$SurveySource;
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$main$highlights$heartrate$measure$MeasureSource;
    public static final int[] $SwitchMap$com$cyrirel$sleep$screens$onboarding$leave$tracking$LaunchSource;
    public static final int[] $SwitchMap$com$cyrirel$sleep$core$content$items$ItemType;

    static {
        // Any constant not given a number keeps the array default 0. That matches no case number,
        // since numbering starts at 1, so a switch sends that constant to its default branch.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$calming$CalmingSoundsSource[CalmingSoundsSource.MAIN.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$calming$CalmingSoundsSource[CalmingSoundsSource.CUSTOMIZATION.ordinal()] = 2;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$calming$CalmingSoundsSource[CalmingSoundsSource.RITUAL.ordinal()] = 3;
        // Sizing each table from values().length keeps an index by any constant's ordinal in
        // bounds, including constants that get no case number.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$meditation$MeditationSource = new int[MeditationSource.values().length];
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$meditation$MeditationSource[MeditationSource.MAIN.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$meditation$MeditationSource[MeditationSource.CUSTOMIZATION.ordinal()] = 2;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$sounds$meditation$MeditationSource[MeditationSource.RITUAL.ordinal()] = 3;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource = new int[SubscriptionSource.values().length];
        // Case numbers follow listing order, not ordinal order. TECH_PANE gets 1 wherever it sits
        // in SubscriptionSource. With 13 entries this is the largest table.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.TECH_PANE.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.FAQ.ordinal()] = 2;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.ONBOARDING.ordinal()] = 3;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.ALARM_MELODY.ordinal()] = 4;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.CALMING_SOUND.ordinal()] = 5;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.MEDITATION.ordinal()] = 6;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.ENERGY_PROGRAM_ONBOARDING.ordinal()] = 7;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.ENERGY_CARD.ordinal()] = 8;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.DAILY_TAB.ordinal()] = 9;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.DAILY_TAB_POPUP.ordinal()] = 10;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.WEEKLY_TAB.ordinal()] = 11;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.HEART_RATE.ordinal()] = 12;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[SubscriptionSource.VOICE_SHARE.ordinal()] = 13;
        // ordinal() is evaluated when the class initializes. If an enum's constants are reordered,
        // each table still sends every constant to the same case number.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$service$StopReason = new int[StopReason.values().length];
        // Only PAUSE and TIMER get cases. Any other StopReason reads 0 and takes the default path.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$service$StopReason[StopReason.PAUSE.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$booster$service$StopReason[StopReason.TIMER.ordinal()] = 2;
        // Case numbers restart at 1 for each enum, so the same number means different constants in
        // different tables.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$survey$SurveySource = new int[SurveySource.values().length];
        $SwitchMap$com$cyrirel$sleep$presentation$sections$survey$SurveySource[SurveySource.POPUP.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$survey$SurveySource[SurveySource.SETTINGS.ordinal()] = 2;
        // ONBOARDING is 1 and DAILY_TAB is 2, following listing order.
        $SwitchMap$com$cyrirel$sleep$presentation$sections$main$highlights$heartrate$measure$MeasureSource = new int[MeasureSource.values().length];
        $SwitchMap$com$cyrirel$sleep$presentation$sections$main$highlights$heartrate$measure$MeasureSource[MeasureSource.ONBOARDING.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$main$highlights$heartrate$measure$MeasureSource[MeasureSource.DAILY_TAB.ordinal()] = 2;
        // Only DAILY_TAB and SETTINGS are numbered. Every other LaunchSource constant reads 0.
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$leave$tracking$LaunchSource = new int[LaunchSource.values().length];
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$leave$tracking$LaunchSource[LaunchSource.DAILY_TAB.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$leave$tracking$LaunchSource[LaunchSource.SETTINGS.ordinal()] = 2;
        // ItemType has a single case: STORY reads 1 and every other constant reads 0. A switch
        // over ItemType therefore separates STORY from all the rest.
        $SwitchMap$com$cyrirel$sleep$core$content$items$ItemType = new int[ItemType.values().length];
        $SwitchMap$com$cyrirel$sleep$core$content$items$ItemType[ItemType.STORY.ordinal()] = 1;
    }
}
