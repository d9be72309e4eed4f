package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import androidx.recyclerview.widget.DiffUtil

class CalmingSoundDiffCallback : DiffUtil.ItemCallback<CalmingSoundVM>() {
    override fun areContentsTheSame(oldItem: CalmingSoundVM, newItem: CalmingSoundVM): Boolean =
        (oldItem is CalmingSoundVM.CategoryItem && newItem is CalmingSoundVM.CategoryItem
                && oldItem == newItem)
                ||
                (oldItem is CalmingSoundVM.SoundItem && newItem is CalmingSoundVM.SoundItem
                        && oldItem == newItem)

    override fun areItemsTheSame(oldItem: CalmingSoundVM, newItem: CalmingSoundVM): Boolean =
        (oldItem is CalmingSoundVM.CategoryItem && newItem is CalmingSoundVM.CategoryItem
                && oldItem.id() == newItem.id())
                ||
                (oldItem is CalmingSoundVM.SoundItem && newItem is CalmingSoundVM.SoundItem
                        && oldItem.id() == newItem.id())

    override fun getChangePayload(oldItem: CalmingSoundVM, newItem: CalmingSoundVM): Any? {
        val list = mutableListOf<String>()
        if (oldItem is CalmingSoundVM.SoundItem && newItem is CalmingSoundVM.SoundItem) {
            if (oldItem.isLiked() != newItem.isLiked()) {
                list.add("likeChanged")
            }
            if (oldItem.playerState() != newItem.playerState()) {
                list.add("playerStateChanged")
            }
            if (oldItem.isChecked() != newItem.isChecked()) {
                list.add("checkStateChanged")
            }
            if (oldItem.hint() != newItem.hint()) {
                list.add("hintChanged")
            }
        }
        return if (list.isNotEmpty())
            list
        else
            super.getChangePayload(oldItem, newItem)
    }
}
