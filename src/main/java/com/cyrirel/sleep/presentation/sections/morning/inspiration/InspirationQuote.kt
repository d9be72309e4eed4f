/*
 * Gson-mapped quote record with an integer id and a text that may be null.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import com.google.gson.annotations.SerializedName

data class InspirationQuote(
    @SerializedName("id")
    val id:Int,

    @SerializedName("text")
    val text:String?
)
