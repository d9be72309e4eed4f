package com.cyrirel.sleep.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

object CustomTabsHelper {

    /**
     * Package of a browser that supports Custom Tabs for [url], or null when there is none
     */
    fun resolvePackage(context: Context, url: String): String? {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val browsers = context.packageManager.queryIntentActivities(viewIntent, 0)
            .map { it.activityInfo.packageName }
        return CustomTabsClient.getPackageName(context, browsers)
    }
}
