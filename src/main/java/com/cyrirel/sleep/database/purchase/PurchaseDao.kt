/*
 * Stores purchases keyed by product. It reads all of them either as a deferred Rx Single or as a
 * blocking list, and looks up one by product. It saves one purchase, or replaces the whole set,
 * inside a transaction.
 */
package com.cyrirel.sleep.database.purchase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

@Dao
abstract class PurchaseDao {
    @Query("SELECT * FROM Purchase")
    abstract fun observeAllPurchases(): Single<List<PurchaseEntity>>

    @Query("SELECT * FROM Purchase")
    abstract fun getAllPurchases(): List<PurchaseEntity>

    /**
     * productId is the primary key, so this returns at most one row, or null when there is none.
     */
    @Query("SELECT * FROM Purchase where productId=:productId")
    abstract fun getPurchase(productId: String): PurchaseEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPurchase(purchaseEntity: PurchaseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPurchases(purchases: List<PurchaseEntity>)

    @Query("DELETE FROM Purchase")
    abstract fun deleteAllPurchases()

    @Transaction
    open fun savePurchase(purchaseEntity: PurchaseEntity) = insertPurchase(purchaseEntity)

    /**
     * If the insert fails, the transaction rolls back the delete as well.
     */
    @Transaction
    open fun replaceAllPurchases(purchases: List<PurchaseEntity>) {
        deleteAllPurchases()
        insertPurchases(purchases)
    }


}
