package com.cyrirel.sleep.util.common.settings

inline fun <T> List<T>.replaceItem(updatedItem: T, predicate: (it: T, updatedItem: T) -> Boolean): List<T> {
    return this.map {
        if (predicate(it, updatedItem)) {
            updatedItem
        } else {
            it
        }
    }
}
