/*
 * Compares dotted version strings numerically part by part, so 1.10 sorts after 1.9. Missing
 * trailing parts count as 0, which makes 1.2 equal to 1.2.0.
 */
package com.cyrirel.sleep.util.common.settings

class VersionComparator : Comparator<String> {

    private val separator = "."
    private val partLimit = 4
    override fun compare(updateVersion: String, currentVersion: String): Int {
        // Identical strings return 0 without parsing.
        if (updateVersion == currentVersion) {
            return 0
        }
        // The limit keeps at most four parts: 1.2.3.4.5 gives 1, 2, 3 and "4.5". The toInt calls
        // then throw NumberFormatException on any non-numeric part.
        val updateVersionArray = updateVersion.split(separator, limit = partLimit)
        val currentVersionArray = currentVersion.split(separator, limit = partLimit)

        val maxLength = maxOf(updateVersionArray.size, currentVersionArray.size)

        for (index in 0 until maxLength) {
            val updateVersionPart = if (index > updateVersionArray.size - 1) 0 else updateVersionArray[index].toInt()
            val currentVersionPart = if (index > currentVersionArray.size - 1) 0 else currentVersionArray[index].toInt()
            // The first differing part decides: for 2.1 against 2.0.5, the parts 2 and 2 tie, then
            // 1 beats 0, so the result is positive.
            val compareResult = compareValues(updateVersionPart, currentVersionPart)
            if (compareResult != 0) {
                return compareResult
            }
        }

        return 0
    }
}
