/*
 * Rx mapping that keeps the first UserEntity of a list; an empty list throws
 * NoSuchElementException.
 */
package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.database.dao2.UserEntity
import io.reactivex.functions.Function

internal object FirstItemMapper : Function<List<UserEntity>, UserEntity> {
    override fun apply(list: List<UserEntity>) = list.first()
}
