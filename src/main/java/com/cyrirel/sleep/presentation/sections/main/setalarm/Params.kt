/*
 * Carries the alarm type and optional existing alarm id into injection.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.alarm.AlarmType

data class Params(val type: AlarmType,
                  val id: Long?)
