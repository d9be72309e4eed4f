/*
 * Second feedback step. Its three controls report Close, Submit or Dismiss to the host activity's
 * FeedbackListener. Unlike DoYouLikeFragment, it reports no Opened.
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

class RateFragment : BaseFragment() {

    companion object {
        fun create(): RateFragment {
            return RateFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity cast happens on each click, so a host that does not implement
        // FeedbackListener fails only on the first tap.
        requireView().findViewById<ImageView>(ViewIds.closeButton)!!.setOnClickListener { (activity as FeedbackListener).onAction(FeedbackAction.Close) }
        // Submit makes FeedbackPresenter show thanks and log the store-rating event, and it also
        // records feedback as left when the state is SmartFeedback.
        requireView().findViewById<Button>(ViewIds.rateButton)!!.setOnClickListener { (activity as FeedbackListener).onAction(FeedbackAction.Submit) }
        requireView().findViewById<TextView>(ViewIds.dismissText)!!.setOnClickListener { (activity as FeedbackListener).onAction(FeedbackAction.Dismiss) }
    }
}
