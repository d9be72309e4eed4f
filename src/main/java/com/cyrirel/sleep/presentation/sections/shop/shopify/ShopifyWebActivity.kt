/*
 * Shows a checkout page in a WebView and watches the URLs it navigates to for a completion path. A
 * match pushes Unit into a BehaviorSubject, which the presenter reads as the purchase event.
 * Because the subject replays its latest value, a match that happens before bindView still reaches
 * the presenter. On close, or on back with no web history, the screen either clears the task and
 * opens a congrats screen, or simply finishes.
 */
package com.cyrirel.sleep.presentation.sections.shop.shopify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.GadgetSaleSourceHolder
import com.cyrirel.sleep.presentation.sections.shop.congrats.GadgetCongratsActivity
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shopify.*
import timber.log.Timber

class ShopifyWebActivity : BaseActivity(R.layout.activity_shopify), ShopifyView {

    @Inject
    lateinit var presenter: ShopifyPresenter

    private lateinit var link: String

    /**
     * Gets a value once checkout completes, and hasValue() is the flag closeFlow checks.
     */
    private val closeSubject = BehaviorSubject.create<Unit>()

    private fun closeFlow() {
        if (closeSubject.hasValue()) {
            // Clears this task first, then starts the congrats screen 500 ms later with NEW_TASK
            // so it opens in a fresh task.
            finishAffinity()
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(
                    GadgetCongratsActivity.createIntent(applicationContext)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                overridePendingTransition(R.anim.enter_fade_in_dialog, R.anim.stay)
            }, 500)
        } else {
            finish()
        }
    }

    private fun checkCompletionUrl(url: String?) {
        // A null URL fails both checks, while a path such as /checkouts/x/thank_you matches.
        if (url?.contains("/thank_you") == true || url?.contains("/completed") == true) {
            closeSubject.onNext(Unit)
        }
    }

    /**
     * Both finish paths apply the same slide-down exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun finishAffinity() {
        super.finishAffinity()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun purchaseEvents(): Observable<Unit> = closeSubject

    companion object ShopifyWebLauncher {

        /**
         * These extra keys must match the ones onCreate reads, and onCreate throws a
         * NullPointerException if either extra is absent.
         */
        fun createIntent(
            activity: Activity,
            source: SaleSource,
            link: String
        ): Intent = Intent(activity, ShopifyWebActivity::class.java)
            .putExtra("source", source)
            .putExtra("link", link)
    }

    override fun onBackPressed() {
        // Back steps through web history first and only closes the screen from the first page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            closeFlow()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before injection, because the injector is built around this source.
        val source = intent.getParcelableExtra<SaleSource>("source")!!
        appComponent.getShopifyWebInjector(GadgetSaleSourceHolder(source))
            .injectShopifyWeb(this)

        link = intent.getStringExtra("link")!!

        close.setOnClickListener {
            closeFlow()
        }

        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the spinner once loading reaches 100 and shows it for any lower value.
                if (newProgress >= 100) {
                    progress.gone()
                } else {
                    progress.visible()
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // This overload checks only the URL path, while the other checks the full URL string.
            // Both return the default result, so the WebView still loads every URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Timber.e("shouldOverrideUrlLoading ${request.url}")
                checkCompletionUrl(request.url.path)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Timber.e("shouldOverrideUrlLoading $url")
                checkCompletionUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.loadUrl(link)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
