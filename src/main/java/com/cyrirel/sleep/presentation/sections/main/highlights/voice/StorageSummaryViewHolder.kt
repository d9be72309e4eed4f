/*
 * Binds a message row that states how long voice recordings are kept, and sends taps on its change
 * control to the callback passed in the constructor. The day count from the view model is turned
 * into a period label by voiceStoragePeriodText, using the injected resources, and that label is
 * inserted into a localized sentence.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.presentation.sections.main.highlights.voiceStoragePeriodText
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder

class StorageSummaryViewHolder constructor(
        containerView: View,
        private val changeClick: () -> Unit,
        private val resourcesResolver: LocalizedResources
) : ContainerViewHolder(containerView) {

    fun bind(vm: VoiceItemVm.MessageVm.ChangeStorageVm) = with(containerView) {
        findViewById<TextView>(R.id.tvMessage)!!.text = context.getString(
                R.string.recordings_are_stored_for_n_days,
                voiceStoragePeriodText(resourcesResolver.resources, vm.days)
        )

        // Setting the listener on every bind replaces any earlier one on the same view instead of
        // stacking listeners.
        findViewById<TextView>(R.id.tvChange)!!.setOnClickListener {
            changeClick.invoke()
        }

    }


}
