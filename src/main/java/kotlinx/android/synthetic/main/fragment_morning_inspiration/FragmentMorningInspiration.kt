package kotlinx.android.synthetic.main.fragment_morning_inspiration

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.btnBack get() = requireView().findViewById<Button>(R.id.btnBack)!!
val Fragment.ivInspirationPanda get() = requireView().findViewById<ImageView>(R.id.ivInspirationPanda)!!
val Fragment.ivInspirationSign get() = requireView().findViewById<ImageView>(R.id.ivInspirationSign)!!
val Fragment.layoutShare get() = requireView().findViewById<FrameLayout>(R.id.layoutShare)!!
val Fragment.tvInspirationQuoteText get() = requireView().findViewById<TextView>(R.id.tvInspirationQuoteText)!!
val Fragment.tvShareHint get() = requireView().findViewById<TextView>(R.id.tvShareHint)!!
