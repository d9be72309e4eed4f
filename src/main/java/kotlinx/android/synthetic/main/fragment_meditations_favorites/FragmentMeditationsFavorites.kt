package kotlinx.android.synthetic.main.fragment_meditations_favorites

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

val Fragment.emptyView get() = requireView().findViewById<View>(R.id.emptyView)!!
val Fragment.favorites get() = requireView().findViewById<RecyclerView>(R.id.favorites)!!
val View.favorites get() = findViewById<RecyclerView>(R.id.favorites)!!
val Fragment.tvHaventLiked get() = requireView().findViewById<TextView>(R.id.tvHaventLiked)!!
