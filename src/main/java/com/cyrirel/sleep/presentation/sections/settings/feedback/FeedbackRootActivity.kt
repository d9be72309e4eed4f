/*
 * Hosts the feedback flow: it starts on the like-question fragment and lets the presenter choose
 * what follows. Fragments report user actions through onAction, which forwards them to the
 * presenter. The presenter then calls back showRateApp, showThanks, showMessageScreen or close.
 * The FeedbackState from the intent configures the injected module, so it is read before
 * injection.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.module.FeedbackModule
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.ScreenSource
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackActivity
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackThanksActivity
import javax.inject.Inject

class FeedbackRootActivity : BaseActivity(), FeedbackListener, FeedbackView {

    @Inject
    lateinit var presenter: FeedbackPresenter

    override fun showRateApp() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.feedback_fade_in, R.anim.feedback_fade_out)
            .replace(R.id.container, RateFragment.create())
            .commit()
    }

    override fun showThanks() {
        startActivity(FeedbackThanksActivity.createIntent(this))
        finish()
    }

    override fun close() {
        finish()
    }

    override fun showMessageScreen(source: ScreenSource) {
        startActivity(WriteFeedbackActivity.createIntent(this, source))
        finish()
        // Runs after finish, so this transition replaces the one set there and the message screen
        // slides up from the bottom instead.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    /**
     * Every finish, including the ones in showThanks and showMessageScreen, slides this screen out
     * to the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_root)

        // Throws if the extra is absent; createIntent always adds it.
        val source: FeedbackState = intent.getParcelableExtra(SCREEN_SOURCE)!!
        appComponent.getFeedbackRootInjector(FeedbackModule(source)).injectFeedbackRoot(this)

        // Replaced on each onCreate, so a recreated activity starts over at the first question.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DoYouLikeFragment.create())
            .commit()

        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onAction(action: FeedbackAction) {
        presenter.onAction(action)
    }


    companion object Launcher {
        private const val SCREEN_SOURCE = "source"

        fun createIntent(activity: Activity, source: FeedbackState): Intent {
            val intent = Intent(activity, FeedbackRootActivity::class.java)
            intent.putExtra(SCREEN_SOURCE, source)
            return intent
        }
    }
}
