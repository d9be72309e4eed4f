/*
 * Reads inspiration quotes from a bundled raw JSON resource with Gson and serves them as an
 * InspirationQuotesSource.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import android.content.res.Resources
import com.cyrirel.sleep.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class ResourceInspirationQuotesProvider(
    private val resources: Resources,
    private val gson: Gson
) : InspirationQuotesSource {

    override fun getQuotes(): List<InspirationQuote> {
        // Each call reopens and reparses the resource; use closes the stream afterwards, and the
        // anonymous TypeToken keeps the generic element type so Gson builds InspirationQuote
        // objects.
        return resources.openRawResource(R.raw.quotes)
            .use { inputStream ->
                gson.fromJson<List<InspirationQuote>>(
                    JsonReader(InputStreamReader(inputStream)),
                    object :
                        TypeToken<List<InspirationQuote>>() {}.type
                )
            }
    }
}
