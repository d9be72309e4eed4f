/*
 * Converts alarm fields to and from Room column text. Lists go through one shared Gson instance as
 * JSON arrays, and times go through ISO formatters. Each writer has a reader that reverses it. The
 * LocalDateTime and OffsetDateTime pairs pass null through unchanged, while the list and LocalTime
 * pairs require non-null values.
 */
package com.cyrirel.sleep.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class Converters {

    private val gson: Gson = GsonBuilder().create()

    // Days are stored as their ISO numbers (1 = Monday .. 7 = Sunday)
    @TypeConverter
    fun daysToString(days: List<DayOfWeek>): String = gson.toJson(days.map { it.value })

    @TypeConverter
    fun floatListToString(listOfFloats: List<Float>): String = gson.toJson(listOfFloats)

    @TypeConverter
    fun intListToString(listOfInts: List<Int>): String = gson.toJson(listOfInts)

    @TypeConverter
    fun dateTimeToString(dateTime: LocalDateTime?) = dateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @TypeConverter
    fun localTimeToString(localTime: LocalTime): String = localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)

    @TypeConverter
    fun offsetTimeToString(offsetTime: OffsetDateTime?) = offsetTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @TypeConverter
    fun stringToDays(string: String): List<DayOfWeek> {
        // DayOfWeek.of throws for any number outside 1..7. For example, stored "[1,5]" reads back
        // as Monday and Friday, but "[0]" fails.
        return gson.fromJson<List<Int>>(string, DaysTypeToken().type).map { DayOfWeek.of(it) }
    }

    @TypeConverter
    fun stringToFloatList(string: String): List<Float> {
        return gson.fromJson<List<Float>>(string, FloatListTypeToken().type)
    }

    @TypeConverter
    fun stringToIntList(string: String): List<Int> {
        return gson.fromJson<List<Int>>(string, IntListTypeToken().type)
    }

    @TypeConverter
    fun stringToDateTime(string: String?) = string?.let { LocalDateTime.parse(string, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }

    @TypeConverter
    fun stringToLocalTime(string: String): LocalTime = LocalTime.parse(string, DateTimeFormatter.ISO_LOCAL_TIME)

    @TypeConverter
    fun stringToOffsetTime(string: String?) = string?.let { OffsetDateTime.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
    
}
