/*
 * Shows a fixed survey page in a WebView with JavaScript enabled. The screen closes itself when
 * navigation reaches a URL whose path contains survey-thanks. Each intercepted URL is logged
 * through Timber at error level, and the back icon also closes the screen.
 */
package com.cyrirel.sleep.presentation.sections.survey

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity
import timber.log.Timber

class SurveyWebActivity : BaseActivity() {

    /**
     * Overridden so that every exit, including the back icon and the thank-you redirect, plays the
     * slide-down exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_web)

        findViewById<WebView>(R.id.webView)!!.apply {
            settings.javaScriptEnabled = true
        }
        findViewById<WebView>(R.id.webView)!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Timber.e("shouldOverrideUrlLoading ${request.url}")
                // The survey's thank-you page means it has been completed
                if (request.url.path?.contains("survey-thanks") == true) {
                    finish()
                    return true
                }
                // Other URLs fall through to the default handling, which returns false, so the
                // WebView loads them itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // The client is set before loading, so redirects from the first page are already checked.
        findViewById<WebView>(R.id.webView)!!.loadUrl(survey)

        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            finish()
        }

    }

    companion object {
        private const val survey: String = "https://www.calrelor.com/r/2GBX8Y5"
    }
}
