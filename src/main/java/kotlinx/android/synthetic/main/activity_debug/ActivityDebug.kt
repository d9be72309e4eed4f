package kotlinx.android.synthetic.main.activity_debug

import android.app.Activity
import android.view.View
import android.widget.Button
import com.cyrirel.sleep.presentation.custom.DebugItemView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrirel.sleep.R
import com.github.mikephil.charting.charts.LineChart

val Activity.btnClearData get() = findViewById<Button>(R.id.btnClearData)!!
val Activity.btnRestart get() = findViewById<Button>(R.id.btnRestart)!!
val Activity.llDebugPrefs get() = findViewById<LinearLayout>(R.id.llDebugPrefs)!!
val Activity.tvAbConfigs get() = findViewById<DebugItemView>(R.id.tvAbConfigs)!!
val Activity.tvAppMode get() = findViewById<DebugItemView>(R.id.tvAppMode)!!
val Activity.tvAuthState get() = findViewById<DebugItemView>(R.id.tvAuthState)!!
val Activity.tvBaseUrl get() = findViewById<DebugItemView>(R.id.tvBaseUrl)!!
val Activity.tvOpenAppSettings get() = findViewById<TextView>(R.id.tvOpenAppSettings)!!
val Activity.tvSubscription get() = findViewById<DebugItemView>(R.id.tvSubscription)!!
val Activity.tvUser get() = findViewById<DebugItemView>(R.id.tvUser)!!
val View.tvValue get() = findViewById<TextView>(R.id.tvValue)!!
val Activity.tvVersionName get() = findViewById<DebugItemView>(R.id.tvVersionName)!!
val Activity.viewDebugSetting get() = findViewById<DebugItemView>(R.id.viewDebugSetting)!!
val Activity.viewDebugStatus get() = findViewById<DebugItemView>(R.id.viewDebugStatus)!!
val Activity.voiceChart get() = findViewById<LineChart>(R.id.voiceChart)!!
val Activity.cfgProducts get() = findViewById<DebugItemView>(R.id.cfgProducts)!!
val Activity.testAlarm get() = findViewById<DebugItemView>(R.id.testAlarm)!!
