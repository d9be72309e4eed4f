package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.database.dao2.UserEntity
import e.c.l0.o

internal object FirstItemMapper : o<List<UserEntity>, UserEntity> {
    override fun apply(list: List<UserEntity>) = list.first()
}
