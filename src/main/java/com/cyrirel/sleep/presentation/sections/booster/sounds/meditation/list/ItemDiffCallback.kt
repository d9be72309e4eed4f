/*
 * Tells DiffUtil how to compare meditation list rows: identity by id within each subtype, content
 * by ==, and which fields changed, reported as string payloads so the adapter can rebind only
 * those parts.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<MeditationListItem>() {

    /**
     * A category and a sound item are never the same row, so a row whose type changes shows up as
     * a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: MeditationListItem, newItem: MeditationListItem): Boolean {
        return when {
            oldItem is MeditationListItem.SoundCategory && newItem is MeditationListItem.SoundCategory -> {
                oldItem.id == newItem.id
            }
            oldItem is MeditationListItem.SoundItem && newItem is MeditationListItem.SoundItem -> {
                oldItem.sound.id == newItem.sound.id
            }
            else -> {
                return false
            }
        }
    }

    override fun areContentsTheSame(oldItem: MeditationListItem, newItem: MeditationListItem): Boolean {
        return when {
            oldItem is MeditationListItem.SoundCategory && newItem is MeditationListItem.SoundCategory -> {
                oldItem == newItem
            }
            oldItem is MeditationListItem.SoundItem && newItem is MeditationListItem.SoundItem -> {
                oldItem == newItem
            }
            else -> {
                return false
            }
        }
    }

    /**
     * DiffUtil calls this only for rows with the same id whose contents differ. For example, a
     * sound item whose isFavorite and narrator both changed yields [likeChanged, narratorChanged].
     */
    override fun getChangePayload(oldItem: MeditationListItem, newItem: MeditationListItem): Any? {
        val payloads = mutableListOf<String>()

        if (oldItem is MeditationListItem.SoundItem
            && newItem is MeditationListItem.SoundItem
        ) {
            if (oldItem.isFavorite != newItem.isFavorite) {
                payloads.add("likeChanged")
            }
            if (oldItem.isChecked != newItem.isChecked) {
                payloads.add("checkStateChanged")
            }
            if (oldItem.narrator != newItem.narrator) {
                payloads.add("narratorChanged")
            }
        }
        if (oldItem is MeditationListItem.SoundCategory
            && newItem is MeditationListItem.SoundCategory
        ) {
            if (oldItem.expanded != newItem.expanded) {
                payloads.add("expandChanged")
            }
        }

        if (payloads.isNotEmpty()) {
            return payloads
        }

        // No tracked field changed, for example only some other property of a sound item differs;
        // the base implementation returns null, so the row is rebound in full.
        return super.getChangePayload(oldItem, newItem)
    }
}
