/*
 * Shows one dream's title and text, given the integer id passed as an intent extra by
 * createIntent. After injection and presenter attachment, onCreate pushes the id into a
 * PublishSubject exposed as getDreamIdEvents. A PublishSubject does not replay past items, so only
 * subscribers already present at onNext receive the id; emitting after attachView gives the
 * presenter its chance to subscribe. showDream is the view call that renders the result, and
 * finishing plays a left-to-right exit animation.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.dream

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DreamDetailsActivity : BaseActivity(), DreamDetailsView {

    @Inject
    lateinit var presenter: DreamDetailsPresenter

    /**
     * Read from the intent on every access; if the extra is absent the value falls back to 0.
     */
    private val dreamId: Int
        get() = intent.getIntExtra(EXTRA_ID, 0)

    private val dreamIdSubject: PublishSubject<Int> = PublishSubject.create()

    override fun getDreamIdEvents(): Observable<Int> = dreamIdSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dream_details)
        // Injection must come before attachView, because presenter is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        component().dreamDetailsComponent().inject(this)
        setupCloseButton()
        presenter.attachView(this)

        // Runs once per onCreate, so a recreated activity emits the id again to the new
        // subscription.
        dreamIdSubject.onNext(dreamId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Regex.replace returns a String, so any spans in text are dropped; for example "a\nb" becomes
     * "a\n\nb".
     */
    override fun showDream(title: String, text: CharSequence) {
        findViewById<TextView>(ViewIds.tvDreamTitle).text = title
        // Every line break becomes a blank line between paragraphs
        findViewById<TextView>(ViewIds.tvDreamText).text = Regex("\n").replace(text, "\n\n")
    }

    private fun setupCloseButton() {
        findViewById<View>(ViewIds.btnClose).setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        // The transition is set right after super.finish so it replaces the default closing
        // animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    companion object {
        private const val EXTRA_ID = "dream_id"
        /**
         * The id is stored under EXTRA_ID, which the dreamId getter reads back.
         */
        fun createIntent(context: Context, id: Int) = Intent(context, DreamDetailsActivity::class.java)
                .putExtra(EXTRA_ID, id)
    }
}
