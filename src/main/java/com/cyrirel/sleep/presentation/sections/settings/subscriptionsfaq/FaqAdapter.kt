/*
 * Shows a list of FAQ entries in a RecyclerView, either numbered lines or checked lines. Each
 * entry type maps to an integer view type, which picks the layout and view holder. The binder then
 * casts the holder back to match. All three adapter callbacks read the same items list by
 * position.
 */
package com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_faq_checked.view.*
import kotlinx.android.synthetic.main.item_faq_number.view.*

class FaqAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class FaqItem {
        data class NumberItem(val position: Int, val text: String) : FaqItem()
        data class CheckedItem(val text: String) : FaqItem()
    }

    // Backing list read by getItemCount, getItemViewType and onBindViewHolder, so positions always
    // index this list.
    var items: List<FaqItem> = listOf()

    override fun getItemCount(): Int = items.size

    // CheckedItem maps to 1, and every other item, which here means NumberItem, maps to 2. These
    // codes must match the branches in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FaqItem.CheckedItem -> 1
            else -> 2
        }
    }

    // The casts hold because onCreateViewHolder builds CheckedViewHolder for type 1 and
    // NumberViewHolder otherwise, matching getItemViewType for the same item.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is FaqItem.CheckedItem -> (holder as CheckedViewHolder).bind(item)
            is FaqItem.NumberItem -> (holder as NumberViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val checkedView: View = inflater.inflate(R.layout.item_faq_checked, parent, false)
                CheckedViewHolder(checkedView)
            }
            else -> {
                val numberView: View = inflater.inflate(R.layout.item_faq_number, parent, false)
                NumberViewHolder(numberView)
            }
        }

    }

    class NumberViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: FaqItem.NumberItem) {
            with(containerView) {
                // The index comes from the item's own position field, not the adapter position, so
                // position 3 shows "3.".
                tvIndex.text = String.format("%d.", item.position)
                tvText.text = item.text
            }
        }
    }

    class CheckedViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: FaqItem.CheckedItem) {
            with(containerView) {
                tvCheckedText.text = item.text
            }
        }
    }
}
