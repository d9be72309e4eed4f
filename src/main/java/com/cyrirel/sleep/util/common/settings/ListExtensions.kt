/*
 * Returns a new list of the same size and order where every item matching the predicate becomes
 * updatedItem.
 */
package com.cyrirel.sleep.util.common.settings

inline fun <T> List<T>.replaceItem(updatedItem: T, predicate: (it: T) -> Boolean): List<T> {
    return this.map {
        if (predicate(it)) {
            updatedItem
        } else {
            it
        }
    }
}
