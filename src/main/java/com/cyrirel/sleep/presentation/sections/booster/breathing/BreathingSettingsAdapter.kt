/*
 * Renders a mixed list of header rows and breathing-config rows. Each config row shows a name, a
 * short description, a cover image and a cycles description with its bracketed parts highlighted.
 * ListAdapter diffs submitted lists with BreathingItemDiffCallback. getItemViewType maps each item
 * class to type 1 or 2, and onCreateViewHolder inflates the matching layout. Config rows pass row
 * taps and info-icon taps, with the bound item, to the two callbacks given to the constructor.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder
import com.cyrirel.sleep.presentation.utils.view.TypefaceSpan2
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import kotlinx.android.synthetic.main.item_breathing_settings.*
import java.util.regex.Pattern

class BreathingSettingsAdapter(
    private val itemClick: (BreathingSettingsItem.ConfigItem) -> Unit,
    private val infoClick: (BreathingSettingsItem.ConfigItem) -> Unit
) : ListAdapter<BreathingSettingsItem, RecyclerView.ViewHolder>(BreathingItemDiffCallback()) {

    /**
     * These numbers must match the cases in onCreateViewHolder, which throws for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BreathingSettingsItem.HeaderItem -> 1
            is BreathingSettingsItem.ConfigItem -> 2
        }
    }

    /**
     * Header rows need no binding, so only ConfigItem positions are bound; the cast holds because
     * view type 2 always creates a SettingsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getItem(position) as? BreathingSettingsItem.ConfigItem)
            ?.let { (holder as SettingsViewHolder).bindItem(it, itemCount) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_breathing_settings_title, parent, false)
                TitleViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_breathing_settings, parent, false)
                SettingsViewHolder(view, itemClick, infoClick)
            }
            else -> throw IllegalArgumentException()
        }
    }

    class TitleViewHolder(override val containerView: View) : ContainerViewHolder(containerView)
    class SettingsViewHolder(
        override val containerView: View,
        private val itemClickListener: (BreathingSettingsItem.ConfigItem) -> Unit,
        private val infoClickListener: (BreathingSettingsItem.ConfigItem) -> Unit
    ) : ContainerViewHolder(containerView) {

        /**
         * Resolved once per holder rather than on every bind, since none of these values depend on
         * the item.
         */
        private val selectedColor = ContextCompat.getColor(containerView.context, R.color.cool_grey)
        /**
         * Matches each parenthesised run of one or more non-')' characters. For example, in
         * "Inhale (4s) hold (7s)" it matches "(4s)" and "(7s)", brackets included; an empty "()"
         * is not matched.
         */
        private var pattern: Pattern =
            Pattern.compile("\\(([^)]+)\\)", Pattern.CASE_INSENSITIVE)
        /**
         * The !! makes holder construction fail if the font resource cannot be loaded.
         */
        private val montserratFont: Typeface =
            ResourcesCompat.getFont(containerView.context, R.font.montserrat_regular)!!

        fun bindItem(itemVm: BreathingSettingsItem.ConfigItem, itemCount: Int) {
            // The divider is hidden only on the last adapter row: with 5 items, positions 0 to 3
            // show it and position 4 does not.
            divider.showVisibleOrGone(adapterPosition < itemCount - 1)
            ivCheck.showVisibleOrGone(itemVm.selected)
            // Listeners are set again on every bind, so a recycled holder reports the item it
            // currently shows.
            itemClick.setOnClickListener {
                itemClickListener(itemVm)
            }

            breathingSettingsInfoImageView.setOnClickListener {
                infoClickListener(itemVm)
            }
            tvName.text = itemVm.activeBreathingConfig.name
            tvShortDescription.text = itemVm.activeBreathingConfig.shortDescription
            ImageGlide
                .withView(itemView)
                .load(itemVm.activeBreathingConfig.cover)
                .centerCrop()
                .into(breathingSettingsImageView)

            // Highlight the parenthesised parts of the cycles description
            val spannable = SpannableStringBuilder(itemVm.activeBreathingConfig.cyclesDescription)
            val matcher = pattern.matcher(itemVm.activeBreathingConfig.cyclesDescription)
            // Both spans cover the whole match, brackets included, and the exclusive flags keep
            // text inserted at either edge from taking on the style.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannable.setSpan(
                    ForegroundColorSpan(selectedColor),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    TypefaceSpan2(montserratFont),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvBreathingStages.text = spannable
        }
    }
}
