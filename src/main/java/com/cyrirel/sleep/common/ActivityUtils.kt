/*
 * Builds the clickable legal-agreement text for an Activity and opens web links inside the app.
 * buildTermsAndConditionsSpan formats one string resource with three link labels, then finds each
 * label in the result and gives it a click callback and an underline. openInappBrowser sets up a
 * Custom Tab with a white toolbar, a close icon and slide animations. It launches that tab only
 * when CustomTabsHelper.resolvePackage returns a package; otherwise it hands the URL to a plain
 * VIEW intent.
 */
package com.cyrirel.sleep.common

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import timber.log.Timber

fun Activity.buildTermsAndConditionsSpan(
    privacyClick: () -> Unit,
    subsTermsClick: () -> Unit,
    termsClick: () -> Unit
): SpannableStringBuilder {

    val privacy = getString(R.string.privacy_policy)
    val subsTerms = getString(R.string.subscription_terms)
    val terms = getString(R.string.terms)

    // Each span only forwards the click to the lambda the caller passed in, so what a tap does
    // stays with the caller.
    val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            privacyClick.invoke()
        }
    }
    val subsTermsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            subsTermsClick.invoke()
        }
    }
    val termsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            termsClick.invoke()
        }
    }

    // The three labels are placed into the formatted agreement text, so each one should appear in
    // it verbatim for indexOf to find it.
    return SpannableStringBuilder(
        getString(R.string.terms_of_service_agreement, privacy, subsTerms, terms)
    ).apply {

        // indexOf matches the first occurrence, so a label must not also appear earlier in the
        // text, for example inside another label, or the link lands on the wrong words.
        var start = indexOf(privacy)
        var end = start + privacy.length
        // EXCLUSIVE_EXCLUSIVE keeps text inserted right at either edge of the range out of the
        // link.
        setSpan(privacySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A fresh UnderlineSpan is made for each range because setting the same span object again
        // on a Spannable moves it instead of adding a second copy.
        setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = indexOf(subsTerms)
        end = start + subsTerms.length
        setSpan(subsTermsSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = indexOf(terms)
        end = start + terms.length
        setSpan(termsSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    }
}

fun Activity.openInappBrowser(url: String) {
    val color = ContextCompat.getColor(this, R.color.white)

    val customTabsIntent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(color)
                .build()
        )
        .setShowTitle(true)
        .setCloseButtonIcon(
            BitmapFactory.decodeResource(resources, R.drawable.ic_close_dark)
        )
        .setStartAnimations(this, R.anim.enter_from_bottom, R.anim.stay)
        .setExitAnimations(this, R.anim.stay, R.anim.exit_to_bottom)
        .build()

    // A null package here sends the URL to the plain-intent branch below instead of a Custom Tab.
    val packageName = CustomTabsHelper.resolvePackage(this, url)
    val parse = Uri.parse(url)
    if (packageName == null) {
        // No Custom Tabs provider: fall back to a plain VIEW intent
        val intent = Intent(Intent.ACTION_VIEW, parse)
        // startActivity throws when no app can handle the URI; the error is logged so the screen
        // does not crash.
        try {
            startActivity(intent)
        } catch (th: Throwable) {
            Timber.e(th)
        }
    } else {
        // Pins the tab intent to the resolved provider before launching.
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(this, parse)
    }
}
