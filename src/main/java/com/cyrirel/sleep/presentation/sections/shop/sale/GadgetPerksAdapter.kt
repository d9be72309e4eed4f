/*
 * Backs a RecyclerView with a replaceable list of perks, which shows no rows until setPerks is
 * called.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

class GadgetPerksAdapter : RecyclerView.Adapter<GadgetPerkViewHolder>() {

    private var perks: List<GadgetPerkVm> = emptyList()

    override fun onBindViewHolder(holder: GadgetPerkViewHolder, position: Int) {
        holder.bind(perks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GadgetPerkViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val container = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wd_perk, parent, false)
        return GadgetPerkViewHolder(container)
    }

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the display.
     */
    fun setPerks(value: List<GadgetPerkVm>) {
        perks = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return perks.size
    }
}
