package kotlinx.android.synthetic.main.include_ritual_steps.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.utils.view.SilentCheckbox

val View.alarm get() = findViewById<CardView>(R.id.alarm)!!
val View.breathing get() = findViewById<CardView>(R.id.breathing)!!
val View.calming get() = findViewById<CardView>(R.id.calming)!!
val View.cbAlarm get() = findViewById<SilentCheckbox>(R.id.cbAlarm)!!
val View.cbBreathing get() = findViewById<SilentCheckbox>(R.id.cbBreathing)!!
val View.cbCalming get() = findViewById<SilentCheckbox>(R.id.cbCalming)!!
val View.cbMeditation get() = findViewById<SilentCheckbox>(R.id.cbMeditation)!!
val View.cbVoice get() = findViewById<SilentCheckbox>(R.id.cbVoice)!!
val View.description get() = findViewById<TextView>(R.id.description)!!
val View.meditation get() = findViewById<CardView>(R.id.meditation)!!
val View.tvAlarm get() = findViewById<TextView>(R.id.tvAlarm)!!
val View.tvAlarmTime get() = findViewById<TextView>(R.id.tvAlarmTime)!!
val View.voice get() = findViewById<CardView>(R.id.voice)!!
