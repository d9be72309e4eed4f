/*
 * Shows a web page in full screen. The title and URL come from the launching intent's extras. The
 * title goes into the toolbar's text view, and the URL loads in a WebView with JavaScript enabled.
 * Slide transitions play on entering and on going back.
 */
package com.cyrirel.sleep.presentation.sections.common.webview

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseActivity

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val pageTitle = intent.getStringExtra("page_title")
        // page_url is required, and the !! throws if it is missing; a missing page_title just
        // leaves the title empty.
        val pageUrl = intent.getStringExtra("page_url")!!

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(ViewIds.tvTitle)!!.text = pageTitle
        findViewById<WebView>(ViewIds.webView)!!.apply {
            settings.javaScriptEnabled = true
            loadUrl(pageUrl)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

}
