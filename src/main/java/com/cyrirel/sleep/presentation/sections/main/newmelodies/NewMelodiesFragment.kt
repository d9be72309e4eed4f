/*
 * Bottom sheet that shows the new-melody popup last published on
 * MainScreenRouter.newMelodiesSubject. After injection in onAttach, onViewCreated reads the
 * subject's current value, fills either the single-melody or the two-melody layout, and reports
 * the impression through the Firebase callbacks carried in the message. If no message has been
 * published, it dismisses itself at once. The btnGotIt button only closes the sheet.
 */
package com.cyrirel.sleep.presentation.sections.main.newmelodies

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.bumptech.glide.Glide
import javax.inject.Inject

class NewMelodiesFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var mainScreenRouter: MainScreenRouter

    /**
     * Injection must run here, before onViewCreated uses mainScreenRouter; the cast throws if the
     * host activity is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as MainActivity).sleepData.injectMainSection(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_melodies, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        requireView().findViewById<Button>(ViewIds.btnGotIt).setOnClickListener {
            // dismissAllowingStateLoss avoids the state-loss exception when the sheet is closed
            // after the host has saved its state.
            dismissAllowingStateLoss()
        }

        // The value is read once without subscribing, so a message published later does not change
        // an open sheet.
        val message = mainScreenRouter.newMelodiesSubject.value
        if (message == null) {
            dismissAllowingStateLoss()
            return
        }
        showMelodies(message)
        // The impression is reported only when a message was present, and only after its views are
        // filled.
        message.callbacks.impressionDetected()
    }

    private fun showMelodies(d: NewMelodiesMessage) {
        val sounds = d.sounds
        // With two or more sounds, melodiesViews has exactly two entries, so sounds.get(index)
        // reads indexes 0 and 1 and any later sounds are not shown.
        if (sounds.size > 1) {
            val oneMelody = requireView().findViewById<View>(ViewIds.singleMelody)
            oneMelody.gone()
            val twoMelodies = requireView().findViewById<View>(ViewIds.twoMelodies)
            twoMelodies.visible()
            val melodiesViews = arrayOf(
                twoMelodies.findViewById<View>(ViewIds.firstMelody),
                twoMelodies.findViewById<View>(ViewIds.secondMelody)
            )
            melodiesViews.forEachIndexed { index, v ->
                val melody = sounds.get(index)
                val title = v.findViewById<TextView>(ViewIds.tvTitle)
                title.text = melody.title
                val subtitle = v.findViewById<TextView>(ViewIds.tvDescription)
                subtitle.text = melody.subtitle
                val new = v.findViewById<ImageView>(ViewIds.ivNew)
                // The New badge on each melody follows the message's showNewLabels flag.
                new.showVisibleOrGone(d.showNewLabels)
                val bg = v.findViewById<ImageView>(ViewIds.ivCover)
                // Glide.with(this) ties the image load to the fragment's lifecycle.
                Glide
                    .with(this)
                    .load(melody.image)
                    .centerCrop()
                    .into(bg)
            }
        } else {
            val melodyView = requireView().findViewById<View>(ViewIds.singleMelody)
            melodyView.visible()
            val twoMelodies = requireView().findViewById<View>(ViewIds.twoMelodies)
            twoMelodies.gone()
            // first() throws on an empty list; MelodiesInAppDisplay always puts at least one
            // melody in the message.
            val melody = sounds.first()
            val title = requireView().findViewById<View>(ViewIds.singleMelody).findViewById<TextView>(ViewIds.tvTitle)
            title.text = melody.title
            val subtitle = requireView().findViewById<View>(ViewIds.singleMelody).findViewById<TextView>(ViewIds.tvDescription)
            subtitle.text = melody.subtitle
            val new = requireView().findViewById<View>(ViewIds.singleMelody).findViewById<ImageView>(ViewIds.ivNew)
            new.showVisibleOrGone(d.showNewLabels)
            val bg = requireView().findViewById<View>(ViewIds.singleMelody).findViewById<ImageView>(ViewIds.ivCover)
            Glide
                .with(this)
                .load(melody.image)
                .centerCrop()
                .into(bg)
        }

        // This lookup searches the whole view, while the per-melody titles above are searched only
        // inside their own containers.
        val message = requireView().findViewById<TextView>(ViewIds.tvTitle)
        message.text = d.popupTitle

        val button = requireView().findViewById<Button>(ViewIds.btnGotIt)
        // The button text may be empty when the in-app message had no button text.
        button.text = d.button
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): NewMelodiesFragment {
            return NewMelodiesFragment()
        }
    }

}
