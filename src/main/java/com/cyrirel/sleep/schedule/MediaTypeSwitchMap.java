/*
 * One array, sized to the MediaType constant count and indexed by ordinal, gives MEDITATION case 1
 * and STORY case 2; every other constant's slot stays 0.
 */
package com.cyrirel.sleep.schedule;

import com.cyrirel.sleep.core.model.media.MediaType;

/** Ordinal-to-case table used by switches over {@link MediaType}. */
public final class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyrirel$sleep$core$model$media$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$cyrirel$sleep$core$model$media$MediaType[MediaType.MEDITATION.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$core$model$media$MediaType[MediaType.STORY.ordinal()] = 2;
    }
}
