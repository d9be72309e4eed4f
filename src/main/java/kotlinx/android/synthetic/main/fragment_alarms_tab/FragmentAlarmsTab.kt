package kotlinx.android.synthetic.main.fragment_alarms_tab

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

val Fragment.alarmsList get() = requireView().findViewById<RecyclerView>(R.id.alarmsList)!!
val Fragment.ivAdd get() = requireView().findViewById<ImageView>(R.id.ivAdd)!!
