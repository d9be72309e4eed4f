/*
 * RecyclerView list of calming-sound rows built on ListAdapter, which diffs submitted lists with
 * CalmingSoundDiffCallback. Each row's CalmingSoundVM subclass picks its view type and therefore
 * the category or sound layout. Binding is delegated to the holder. Only Item rows get click
 * listeners: one reports the sound id for selection, and the others report the whole item for
 * favorite toggling.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds

class SoundsAdapter(
    context: Context,
    private val onItemSelected: (Long) -> Unit,
    private val likeClick: (CalmingSoundVM.Item) -> Unit
) : ListAdapter<CalmingSoundVM, SoundViewHolder>(CalmingSoundDiffCallback()) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> SoundViewHolder.CategoryViewHolder(
                inflater.inflate(
                    R.layout.item_calming_sound_category,
                    parent,
                    false
                )
            )
            TYPE_SOUND -> SoundViewHolder.CalmingSoundViewHolder(
                inflater.inflate(
                    R.layout.item_calming_sound,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown view type $viewType!")
        }
    }


    /**
     * Category and Item are the only subclasses, so this when is exhaustive and yields only the
     * two known types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CalmingSoundVM.Category -> TYPE_CATEGORY
            is CalmingSoundVM.Item -> TYPE_SOUND
        }
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        if (item is CalmingSoundVM.Item) {
            bindClicks(holder, item)
        }
    }


    /**
     * Listeners are reassigned on every bind because holders are recycled and would otherwise
     * still capture the previous row's item. Both favorite views send the same item to likeClick.
     */
    private fun bindClicks(holder: SoundViewHolder, item: CalmingSoundVM.Item) {
        holder.itemView.setOnClickListener { onItemSelected.invoke(item.id) }
        holder.itemView.findViewById<ImageView>(ViewIds.favoriteButton).setOnClickListener {
            likeClick.invoke(
                item
            )
        }
        holder.itemView.findViewById<ImageView>(ViewIds.favorite).setOnClickListener {
            likeClick.invoke(
                item
            )
        }
    }

    /**
     * Payloads mean only a partial change needs applying; an empty list falls back to the full
     * bind. Clicks are rebound after either path so the listeners capture the current item.
     */
    override fun onBindViewHolder(holder: SoundViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (payloads.isNotEmpty()) {
            holder.bindWithPayloads(getItem(position), payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
        if (item is CalmingSoundVM.Item) {
            bindClicks(holder, item)
        }
    }

    companion object {
        /**
         * The two values only need to differ from each other, since they are used solely between
         * getItemViewType and onCreateViewHolder.
         */
        private const val TYPE_SOUND = 3
        private const val TYPE_CATEGORY = 2
    }

}
