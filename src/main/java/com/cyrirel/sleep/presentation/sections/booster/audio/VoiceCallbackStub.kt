/*
 * Implements HistogramParser with an empty body and adds no members.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import com.cyrirel.sleep.records.HistogramParser

class VoiceCallbackStub : HistogramParser {
}
