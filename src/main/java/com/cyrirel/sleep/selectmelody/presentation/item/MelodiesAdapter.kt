/*
 * Binds MelodyVm rows into a list that repeats the melodies without end, with cheaper partial
 * rebinds through payloads.
 */
package com.cyrirel.sleep.selectmelody.presentation.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

class MelodiesAdapter : RecyclerView.Adapter<MelodyViewHolder>() {
    var melodies = listOf<MelodyVm>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MelodyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflate = inflater.inflate(R.layout.item_alarm_melody, parent, false)
        return MelodyViewHolder(inflate)
    }

    // Endless list: adapter positions wrap around the melodies.
    override fun getItemCount(): Int {
        return if (melodies.isEmpty()) 0 else Int.MAX_VALUE
    }

    /**
     * Maps an adapter position to a melody index, e.g. with 5 melodies position 12 gives 2; needs
     * a non-empty list, which getItemCount ensures by returning 0.
     */
    fun toPosition(position: Int): Int = position % melodies.size

    override fun onBindViewHolder(holder: MelodyViewHolder, position: Int) {
        holder.bind(melodies[toPosition(position)])
    }

    override fun onBindViewHolder(
        holder: MelodyViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads trigger a partial update in the holder; an empty list falls back to a full
        // bind.
        if (payloads.isNotEmpty()) {
            holder.bindPayload(melodies[toPosition(position)], payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewDetachedFromWindow(holder: MelodyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detached rows stop rotating so an infinite animator does not keep running off screen.
        holder.stopAnimation()
    }
}
