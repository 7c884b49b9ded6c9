package com.jalvavia.tvmanager.repository

import app.category.Category2
import com.jalvavia.tvmanager.dao.CategoryDao
import com.jalvavia.tvmanager.dao.SortDao
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.sort.CategorySort
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** A profile's stored categories, in the order the user gave them. */
class CategoryRepository @Inject constructor(
    private val categoryDao: CategoryDao,
    private val sortDao: SortDao,
) {
    /**
     * Emits once when the profile's order can be used. The order is applied when categories are
     * read, so nothing is loaded ahead; the loading screen starts its chain on this.
     */
    fun loadSort(profileId: String): Flow<Unit> = flowOf(Unit)

    /** All the profile's categories of the type: those in the saved order first, the rest by number. */
    fun observeCategoriesByType(profileId: String?, type: CategoryType?): Flow<List<Category2>> =
        combine(
            categoryDao.observeCategories(profileId, type),
            sortDao.observeCategorySort(profileId, type)
        ) { categories, sort ->
            if (sort == null) categories else {
                val position = sort.categoryIds.withIndex().associate { it.value to it.index }
                categories.sortedBy { position[it.categoryId] ?: Int.MAX_VALUE }
            }
        }

    /** As [observeCategoriesByType]; hidden categories only with [includeHidden]. */
    fun observeCategories(profileId: String?, type: CategoryType?, includeHidden: Boolean): Flow<List<Category2>> =
        observeCategoriesByType(profileId, type).map { list ->
            if (includeHidden) list else list.filter { it.hide != true }
        }

    /**
     * Saves the order of the categories in the list (all of the first one's type) for the profile,
     * emits it and completes. An empty list saves nothing.
     */
    fun observeSelectedCategories(profileId: String?, categories: List<Category2>): Flow<CategorySort> = flow {
        val type = categories.firstOrNull()?.type
        if (profileId != null && type != null) {
            val sort = CategorySort(profileId, type, categories.map { it.categoryId.toString() })
            sortDao.saveCategorySort(sort)
            emit(sort)
        }
    }
}
