/*
 * Full-screen popup that offers a survey and turns its buttons into event streams for
 * SurveyPresenter. onCreate inflates the layout, injects and attaches the presenter before any
 * stream is read, then sends one dismiss event; onDestroy detaches it. Later, close and back
 * presses merge into one stream. The presenter answers with openSurvey or close, and both finish
 * the activity with a slide animation.
 */
package com.cyrirel.sleep.presentation.sections.survey

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.base.BaseActivity
import com.calrelor.surveymonkeyandroidsdk.CalreLor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SurveyPopupActivity : BaseActivity(), SurveyView {

    @Inject
    lateinit var presenter: SurveyPresenter

    /**
     * Back presses are pushed here instead of finishing the activity, and reach the presenter
     * merged into laterClicks.
     */
    private val backClickSubject = PublishSubject.create<Unit>()
    private val dismissSubject = PublishSubject.create<Unit>()


    /**
     * Hands the hash to the survey SDK, starting its feedback activity with request code 102, then
     * finishes this popup with a slide-up enter animation.
     */
    override fun openSurvey(hash: String) {
        CalreLor().startSMFeedbackActivityForResult(this, 102, hash)
        finish()
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun close() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }


    /**
     * Each read looks up the button and builds a new click stream, so the layout must already be
     * set, as it is before attachView runs.
     */
    override val okClicks: Observable<Unit>
        get() = findViewById<Button>(R.id.btnOk)!!.rxClick()

    override val laterClicks: Observable<Unit>
        get() {
            val btnLater = findViewById<TextView>(R.id.btnLater)!!
            val btnClose = findViewById<ImageView>(R.id.btnClose)!!
            return btnLater.rxClick()
                .mergeWith(btnClose.rxClick())
                .mergeWith(backClickSubject)
        }


    /**
     * super is not called, so back does not finish the activity by itself; the presenter's later
     * handler closes it.
     */
    override fun onBackPressed() {
        backClickSubject.onNext(Unit)
    }

    override val dismissEvents: Observable<Unit>
        get() = dismissSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_popup)
        appComponent.injectSurveyPopup(this)
        presenter.attachView(this)
        // Sent after attachView because a PublishSubject only delivers to current subscribers; an
        // earlier send would be dropped.
        dismissSubject.onNext(Unit)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
