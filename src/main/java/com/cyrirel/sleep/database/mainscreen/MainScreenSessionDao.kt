/*
 * Empty Room DAO interface in the main-screen package, declaring no operations.
 */
package com.cyrirel.sleep.database.mainscreen

import androidx.room.Dao

@Dao
interface MainScreenSessionDao
