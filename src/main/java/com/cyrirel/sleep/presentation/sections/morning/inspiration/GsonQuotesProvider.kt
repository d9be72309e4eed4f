/*
 * Reads the list of inspiration quotes from a bundled raw JSON resource and parses it with Gson
 * each time getQuotes is called.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import android.content.res.Resources
import com.cyrirel.sleep.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class GsonQuotesProvider(private val resources: Resources,
                         private val gson: Gson) :
        InspirationQuotesSource {

    override fun getQuotes(): List<InspirationQuote> {
        // use closes the resource stream even when parsing throws.
        resources.openRawResource(R.raw.inspiration_quotes).use {
            return gson.fromJson(
                    JsonReader(
                            InputStreamReader(it)
                    ),
                    QuotesTypeToken().type
            )
        }
    }

    /**
     * Subclassing TypeToken keeps the generic List<InspirationQuote> type at runtime, which Gson
     * needs to build typed list elements.
     */
    private class QuotesTypeToken : TypeToken<List<InspirationQuote>>()
}
