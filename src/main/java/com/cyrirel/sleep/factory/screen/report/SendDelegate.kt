/*
 * Receives the full list of recorded voice days that SendVoiceStats loads, before their record ids
 * are saved.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.voicerecord.VoiceRecordsDay

interface SendDelegate {
    fun send(report: List<VoiceRecordsDay>)
}
