/*
 * Shows the first feedback prompt and forwards each tap to the host activity as a FeedbackAction
 * through FeedbackListener. It reports Opened as soon as its view exists, before any button is
 * wired.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseFragment

class DoYouLikeFragment : BaseFragment() {

    companion object {
        fun create(): DoYouLikeFragment {
            return DoYouLikeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_do_you_like, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as FeedbackListener).onAction(FeedbackAction.Opened)

        // The !! makes a missing id in fragment_do_you_like fail here during setup, instead of
        // leaving a dead control.
        requireView().findViewById<ImageView>(ViewIds.closeButton)!!.setOnClickListener { (activity as FeedbackListener).onAction(FeedbackAction.Close) }
        requireView().findViewById<Button>(ViewIds.likeButton)!!.setOnClickListener { (activity as FeedbackListener).onAction(FeedbackAction.Rate) }
        requireView().findViewById<TextView>(ViewIds.feedbackText)!!.setOnClickListener { (activity as FeedbackListener).onAction(FeedbackAction.Feedback) }
    }
}
