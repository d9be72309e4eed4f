package kotlinx.android.synthetic.main.dialog_unlock

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.btnPrivacyPolicy get() = requireView().findViewById<Button>(R.id.btnPrivacyPolicy)!!
val Fragment.btnTempUnlock get() = requireView().findViewById<FrameLayout>(R.id.btnTempUnlock)!!
val Fragment.btnUnlockForever get() = requireView().findViewById<TextView>(R.id.btnUnlockForever)!!
val Fragment.cardView get() = requireView().findViewById<View>(R.id.cardView)!!
val Fragment.ivPlayAd get() = requireView().findViewById<ImageView>(R.id.ivPlayAd)!!
val Fragment.tvTempUnlockAction get() = requireView().findViewById<TextView>(R.id.tvTempUnlockAction)!!
val Fragment.tvThisFeature get() = requireView().findViewById<TextView>(R.id.tvThisFeature)!!
