/*
 * ListAdapter that shows category headers and meditation rows from one list, diffed off the main
 * thread by ItemDiffCallback. The holders receive the expand, like and narrator callbacks, while
 * the adapter itself wires row taps to onItemSelected with the sound id.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cyrirel.sleep.R
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel as Narrator

class MeditationsAdapter(
    context: Context,
    private val onItemSelected: (MeditationKey) -> Unit,
    private val onExpandClick: (MeditationListItem.SoundCategory) -> Unit,
    private val onLikeClick: (MeditationListItem.SoundItem) -> Unit,
    private val narratorClick: (Pair<MeditationKey, Narrator>) -> Unit
) : ListAdapter<MeditationListItem, BaseMeditationHolder>(ItemDiffCallback()) {

    private val inflater = LayoutInflater.from(context)

    // View types: 1 = category header, 2 = meditation item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMeditationHolder {
        val holder = when (viewType) {
            1 -> {
                BaseMeditationHolder.CategoryHolder(
                    inflater.inflate(R.layout.item_meditation_category, parent, false),
                    onExpandClick
                )
            }
            2 -> {
                BaseMeditationHolder.MeditationHolder(
                    inflater.inflate(R.layout.item_meditation, parent, false),
                    onLikeClick,
                    narratorClick
                )
            }
            else -> throw IllegalArgumentException("Unknown view type {$viewType}!")
        }
        return holder
    }

    /**
     * The when has no else branch because it covers every MeditationListItem subtype. These
     * numbers must match the cases in onCreateViewHolder and the type 2 check in
     * SpacingDecoration.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MeditationListItem.SoundCategory -> 1
            is MeditationListItem.SoundItem -> 2
        }
    }

    override fun onBindViewHolder(holder: BaseMeditationHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        if (item is MeditationListItem.SoundItem) {
            holder.itemView.setOnClickListener { onItemSelected(item.sound.id) }
        }
    }

    override fun onBindViewHolder(holder: BaseMeditationHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // Empty payloads mean a full bind: the base three-argument method forwards to the
        // two-argument onBindViewHolder above, which also sets the click listener.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindPayloads(getItem(position), payloads)
        }
        // The listener is set again after a partial bind so that its closure holds the item now at
        // this position, not one captured by an earlier bind.
        if (item is MeditationListItem.SoundItem) {
            holder.itemView.setOnClickListener { onItemSelected(item.sound.id) }
        }
    }

}
