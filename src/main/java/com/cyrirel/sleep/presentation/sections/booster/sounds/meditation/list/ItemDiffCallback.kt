package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<MeditationItemVM>() {

    override fun areItemsTheSame(oldItem: MeditationItemVM, newItem: MeditationItemVM): Boolean {
        return when {
            oldItem is MeditationItemVM.Category && newItem is MeditationItemVM.Category -> {
                oldItem.id == newItem.id
            }
            oldItem is MeditationItemVM.Item && newItem is MeditationItemVM.Item -> {
                oldItem.sound.id == newItem.sound.id
            }
            else -> {
                return false
            }
        }
    }

    override fun areContentsTheSame(oldItem: MeditationItemVM, newItem: MeditationItemVM): Boolean {
        return when {
            oldItem is MeditationItemVM.Category && newItem is MeditationItemVM.Category -> {
                oldItem == newItem
            }
            oldItem is MeditationItemVM.Item && newItem is MeditationItemVM.Item -> {
                oldItem == newItem
            }
            else -> {
                return false
            }
        }
    }

    override fun getChangePayload(oldItem: MeditationItemVM, newItem: MeditationItemVM): Any? {
        val payloads = mutableListOf<String>()

        if (oldItem is MeditationItemVM.Item
            && newItem is MeditationItemVM.Item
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
        if (oldItem is MeditationItemVM.Category
            && newItem is MeditationItemVM.Category
        ) {
            if (oldItem.expanded != newItem.expanded) {
                payloads.add("expandChanged")
            }
        }

        if (payloads.isNotEmpty()) {
            return payloads
        }

        return super.getChangePayload(oldItem, newItem)
    }
}
