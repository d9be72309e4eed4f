/*
 * A function type that maps a recording period to a file name, so an implementation can be
 * injected and then called like a function.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod

interface FileNameProvider : (VoiceRecordsPeriod) -> String
