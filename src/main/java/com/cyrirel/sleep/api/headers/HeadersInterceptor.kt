/*
 * Adds client identity and language headers to every outgoing request, plus bearer authorization
 * when a key is stored, before passing the request down the chain.
 */
package com.cyrirel.sleep.api.headers

import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.database.dao2.UserDao
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val userDao: UserDao,
    private val deviceManager: AppSettings,
    private val localeResolver: LocaleResolver
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read from UserDao on every request, so a changed key takes effect on the next call
        // without rebuilding the client.
        val authKey = userDao.getAuthKey()
        val request = chain.request()
        val headers = request.headers
        val requestBuilder = request.newBuilder()
        requestBuilder.headers(headers)
        val newRequestBuilder = requestBuilder.build().newBuilder()
        val locale = localeResolver.resolveLocale()
        // Only the language code is sent, so a locale of en-US yields "en".
        val acceptLang = locale.language
        val userAgent = String.format(
            "SleepBooster/%s Android/%s",
            deviceManager.appVersion,
            deviceManager.osVersion
        )
        // header() replaces, rather than adds to, any same-named value already present.
        newRequestBuilder.header("User-agent", userAgent)
        newRequestBuilder.header("Accept-Language", acceptLang)

        if (authKey != null) {
            val authorization = String.format("Bearer %s", authKey)
            newRequestBuilder.header("Authorization", authorization)
        }
        return chain.proceed(newRequestBuilder.build())
    }
}
