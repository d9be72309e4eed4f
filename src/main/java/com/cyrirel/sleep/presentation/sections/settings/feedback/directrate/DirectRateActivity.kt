/*
 * Shows a rate prompt and passes its creation signal and button clicks to DirectRatePresenter as
 * Rx streams. The presenter decides what each click does. onCreate injects the presenter, attaches
 * it, then fires the one-shot creation signal. The presenter ends the screen by calling close or
 * finishWithAnimation, which leave with different slide animations.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.directrate

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.backPressed
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.common.ActivityHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject

class DirectRateActivity : BaseActivity(R.layout.activity_rate_direct), DirectRateView {

    @Inject
    lateinit var presenter: DirectRatePresenter

    /**
     * A SingleSubject keeps its success value, so a subscriber that arrives after onSuccess still
     * gets it once.
     */
    private val createdSubject: SingleSubject<Unit> = SingleSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.injectDirectRate(this)
        // The presenter subscribes to the view's streams here, so attaching before onSuccess means
        // the shown event is already wired when it fires.
        presenter.attachView(this)
        createdSubject.onSuccess(Unit)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreated(): Single<Unit> = createdSubject

    /**
     * The view is looked up on each call; the !! throws if the layout lacks this id.
     */
    override fun okClicks(): Observable<Unit> = findViewById<Button>(ViewIds.btnOk)!!.rxClick()

    override fun laterClicks(): Observable<Unit> = findViewById<TextView>(ViewIds.tvLater)!!.rxClick()

    /**
     * A tap on the close icon and a back press are merged, so the presenter treats both as the
     * same close action.
     */
    override fun closeClicks(): Observable<Unit> = findViewById<ImageView>(ViewIds.btnClose)!!.rxClick().mergeWith(backPressed())

    override fun close() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    /**
     * Runs the shared ActivityHelper animator and sets the enter-from-bottom transition before
     * finishing, unlike close, which slides out to the bottom.
     */
    override fun finishWithAnimation() {
        ActivityHelper.animator.finishAnimated(this)
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        finish()
    }
}
