package kotlinx.android.synthetic.main.fragment_auth

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.btnFb get() = requireView().findViewById<Button>(R.id.btnFb)!!
val Fragment.btnGoogle get() = requireView().findViewById<Button>(R.id.btnGoogle)!!
val Fragment.btnLater get() = requireView().findViewById<Button>(R.id.btnLater)!!
val Fragment.loading get() = requireView().findViewById<View>(R.id.loading)!!
