/*
 * DiffUtil rules for the sounds list. Two entries count as the same only when they are the same
 * subtype with equal ids. Their contents match only when the entries are equal. For changed items,
 * the payload lists the aspects that differ, so the adapter can update just those parts.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import androidx.recyclerview.widget.DiffUtil

class CalmingSoundDiffCallback : DiffUtil.ItemCallback<CalmingSoundVM>() {
    override fun areContentsTheSame(oldItem: CalmingSoundVM, newItem: CalmingSoundVM): Boolean =
        (oldItem is CalmingSoundVM.Category && newItem is CalmingSoundVM.Category
                && oldItem == newItem)
                ||
                (oldItem is CalmingSoundVM.Item && newItem is CalmingSoundVM.Item
                        && oldItem == newItem)

    /**
     * A Category and an Item that share an id are never treated as the same entry.
     */
    override fun areItemsTheSame(oldItem: CalmingSoundVM, newItem: CalmingSoundVM): Boolean =
        (oldItem is CalmingSoundVM.Category && newItem is CalmingSoundVM.Category
                && oldItem.id == newItem.id)
                ||
                (oldItem is CalmingSoundVM.Item && newItem is CalmingSoundVM.Item
                        && oldItem.id == newItem.id)

    /**
     * For example, if only isPlaying and isChecked flip, the payload is ["playerStateChanged",
     * "checkStateChanged"]. Categories, and items that differ only in other fields, fall back to
     * the default payload, which means a full rebind.
     */
    override fun getChangePayload(oldItem: CalmingSoundVM, newItem: CalmingSoundVM): Any? {
        val list = mutableListOf<String>()
        if (oldItem is CalmingSoundVM.Item && newItem is CalmingSoundVM.Item) {
            if (oldItem.isFavorite != newItem.isFavorite) {
                list.add("likeChanged")
            }
            if (oldItem.isPlaying != newItem.isPlaying) {
                list.add("playerStateChanged")
            }
            if (oldItem.isChecked != newItem.isChecked) {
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
