/*
 * Saves and reads the user's orderings. A category order is kept per profile and type and is
 * observed as a Flow. A channel list is kept per profile and category and is read once. Saves use
 * REPLACE, so each save overwrites the single row of its key.
 */
package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.onIo
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.sort.CategorySort
import com.jalvavia.tvmanager.data.sort.ChannelSort
import kotlinx.coroutines.flow.Flow

/**
 * The CategorySort and ChannelSort tables: one row per profile and category type, or profile and
 * category (Room methods blocking, public ones suspending: see onIo).
 */
@Dao
abstract class SortDao {
    suspend fun saveCategorySort(sort: CategorySort) = onIo { insertCategorySort(sort) }

    /**
     * Emits null while no order is saved for the type, and CategoryRepository then keeps the
     * number order.
     */
    @Query("SELECT * FROM CategorySort WHERE profileId = :profileId AND type = :type")
    abstract fun observeCategorySort(profileId: String?, type: CategoryType?): Flow<CategorySort?>

    suspend fun saveChannelSort(sort: ChannelSort) = onIo { insertChannelSort(sort) }

    /**
     * Null when nothing is saved for the category.
     */
    suspend fun getChannelSort(profileId: String, categoryId: String): ChannelSort? =
        onIo { findChannelSort(profileId, categoryId) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertCategorySort(sort: CategorySort)

    /**
     * The key (profileId, categoryId) means the whole channel list is replaced, never merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertChannelSort(sort: ChannelSort)

    @Query("SELECT * FROM ChannelSort WHERE profileId = :profileId AND categoryId = :categoryId")
    protected abstract fun findChannelSort(profileId: String, categoryId: String): ChannelSort?
}
