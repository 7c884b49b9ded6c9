package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.category.Category2
import app.database.onIo
import com.jalvavia.tvmanager.data.CategoryType
import kotlinx.coroutines.flow.Flow

/** The Category table (Room methods blocking, public ones suspending: see onIo). */
@Dao
abstract class CategoryDao {
    /** Stores new categories; one already stored (same id, profile, name and type) keeps its row and flags. */
    suspend fun updateCategories(categories: List<Category2>) = onIo { insertNew(categories) }

    suspend fun updateVisibility(hidden: Boolean, profileId: String, type: CategoryType, ids: List<String>) =
        onIo { setHidden(hidden, profileId, type, ids) }

    /** The highest numeric category id stored, of any profile and type (0 with none). */
    suspend fun maxCategoryId(): Int = onIo { maxId() }

    suspend fun insertCategory(category: Category2) = onIo { insertRow(category) }

    /** Returns the number of rows changed. */
    suspend fun updateCategory(category: Category2): Int = onIo { updateRow(category) }

    @Query("SELECT * FROM Category WHERE profileId = :profileId AND type = :type ORDER BY number")
    abstract fun observeCategories(profileId: String?, type: CategoryType?): Flow<List<Category2>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertNew(categories: List<Category2>)

    @Query("UPDATE Category SET hide = :hidden WHERE profileId = :profileId AND type = :type AND id IN (:ids)")
    protected abstract fun setHidden(hidden: Boolean, profileId: String, type: CategoryType, ids: List<String>)

    @Query("SELECT IFNULL(MAX(CAST(id AS INTEGER)), 0) FROM Category")
    protected abstract fun maxId(): Int

    @Insert
    protected abstract fun insertRow(category: Category2)

    @Update
    protected abstract fun updateRow(category: Category2): Int
}
