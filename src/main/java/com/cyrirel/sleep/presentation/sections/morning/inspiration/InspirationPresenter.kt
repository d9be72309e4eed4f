/*
 * Picks the quote to show using a persisted index that keeps rotating, and drives sharing through
 * the view. loadQuote must run before shareQuote, because shareQuote reads the lateinit quote that
 * loadQuote stores.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import com.cyrirel.sleep.presentation.sections.morning.MorningAnalytics
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import javax.inject.Inject

class InspirationPresenter @Inject constructor(
        private val preferences: SettingsStore,
        private val quotesProvider: InspirationQuotesSource,
        private val imageShareHandler: ShareBitmapUseCase,
        private val analytics: MorningAnalytics
) : BasePresenter<InspirationView>() {

    private lateinit var inspirationQuote: InspirationQuote
    fun loadQuote() {
        val currentPosition = preferences.inspirationIndex
        val quotes = quotesProvider.getQuotes()
        // nextQuote only increments the stored index, so the modulo wraps it: index 7 with 5
        // quotes gives quotes[2]. An empty list makes the modulo throw ArithmeticException.
        inspirationQuote = quotes[currentPosition % quotes.size]
        view?.showQuote(inspirationQuote)
    }

    fun nextQuote() {
        val current = preferences.inspirationIndex
        val next = current + 1
        preferences.inspirationIndex = next
    }

    /**
     * Does nothing when no view is attached. Analytics is tracked before rendering, and the
     * chooser opens only if the share Single succeeds.
     */
    fun shareQuote() {
        view?.let { view ->
            analytics.trackInspirationQuote(inspirationQuote)
            val bitmap = view.renderShareBitmap(inspirationQuote)
            imageShareHandler.shareBitmap(bitmap)
                    .doOnSuccess { intent ->
                        view.showShareChooser(intent)
                    }
                    .subscribe(IgnoringSingleObserver())
        }
    }
}
