/*
 * Presents a bottom sheet with a fixed list of voice-recording storage periods and reports the one
 * the user taps. The injected LocalizedResources must be ready before onViewCreated formats the
 * labels, so injection happens in onAttach. Each option is inflated into its own row and appended
 * to the container in list order. Tapping a row passes its day count to onDaysSelected and
 * dismisses the sheet.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.ItemStorageOptionBinding
import com.cyrirel.sleep.binding.OptionsSheetBinding
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.presentation.sections.main.highlights.voiceStoragePeriodText
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import javax.inject.Inject

class VoiceStorageOptionsFragment : BaseBottomSheetDialogFragment() {

    @Inject

    lateinit var resourcesResolver: LocalizedResources

    /**
     * Not kept in the arguments or in saved state. When it is null, tapping a row only dismisses
     * the sheet.
     */
    var onDaysSelected: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(): VoiceStorageOptionsFragment {
            return VoiceStorageOptionsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseActivity).appComponent.injectVoice(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_voice_storage_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last option passes Int.MAX_VALUE as its day count and gets its label from
        // voiceStoragePeriodText like the others. Only the 21-day row shows the recommended
        // marker.
        val options = listOf(
            StorageOption(1),
            StorageOption(7),
            StorageOption(21, isRecommended = true),
            StorageOption(100),
            StorageOption(Int.MAX_VALUE)
        )
        val inflater = LayoutInflater.from(requireActivity())

        OptionsSheetBinding.bind(view).apply {

            btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            options.forEachIndexed { index, option ->
                val itemViewBinding = ItemStorageOptionBinding.inflate(inflater)
                itemViewBinding.recommended.showVisibleOrGone(option.isRecommended)
                // Hides the divider on the last row. With five options, index 4 fails 4 < 4, so
                // only rows 0 to 3 show a divider.
                itemViewBinding.bottomDivider.showVisibleOrGone(index < options.size - 1)
                itemViewBinding.days.text = voiceStoragePeriodText(resourcesResolver.resources, option.days)
                optionsContainer.addView(itemViewBinding.root)
                itemViewBinding.root.setOnClickListener {
                    onDaysSelected?.invoke(option.days)
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
