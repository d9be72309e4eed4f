/*
 * Turns a message item into localized text and shows it in the holder's single text view.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder

class MessageViewHolder(
    containerView: View,
    private val resourcesResolver: LocalizedResources
) : ContainerViewHolder(containerView) {

    fun bind(vm: VoiceItemVm.MessageVm) {
        val context = containerView.context
        // Any other message, such as the idle one, leaves the text empty.
        val text: String = when (vm) {
            VoiceItemVm.MessageVm.AllDeletedVm -> context.getString(R.string.voice_recordings_all_deleted)
            is VoiceItemVm.MessageVm.WillDeleteVm -> {
                // The day count is passed twice: once to pick the plural form and once to fill in
                // the number shown in the text.
                resourcesResolver
                    .resources
                    .getQuantityString(
                        R.plurals.voice_recordings_will_be_deleted,
                        vm.days,
                        vm.days
                    )
            }
            else -> ""
        }
        containerView.findViewById<TextView>(ViewIds.tvWillDelete).text = text
    }
}
