/*
 * Serves a category screen: reads arrive as Flows from CategoryRepository, and writes go through
 * categoryApi.api inside viewModelScope. Hiding and locking toggle one flag on a copy, save it,
 * and post the outcome to statusMessage. Adding a category gives it a new id and inserts it, then
 * takes one snapshot of the profile's categories of that type. That snapshot, with the new
 * category placed first, goes to observeSelectedCategories, which stores the order. Visibility is
 * sent as two separate calls, one carrying the hidden ids and one carrying the visible ids.
 */
package com.jalvavia.tvmanager.viewmodel.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.Category2
import logging.AppLog
import com.jalvavia.base.BaseVM
import com.jalvavia.tvmanager.api.CategoryApiHolder
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.sort.CategorySort
import com.jalvavia.tvmanager.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryVM @Inject constructor(
    private val categoryApi: CategoryApiHolder,
    private val categoryRepository: CategoryRepository,
) : BaseVM() {
    val isSettingMode = MutableLiveData<String>()
    /**
     * Holds the text set by hideCategory and lockCategory; both write it on the main thread.
     */
    val statusMessage = MutableLiveData<String>()

    suspend fun updateCategories(categories: List<Category2>) {
        categoryApi.api.updateCategories(categories)
    }

    /**
     * Only hide == false counts as visible, so a null flag is left out here and also in the hidden
     * list of applyCategoryVisibility. For example, flags false, true and null give a visible list
     * holding only the first id.
     */
    fun collectVisibleIds(categoryList: List<Category2>): ArrayList<String> {
        val ids = ArrayList<String>()
        for (category in categoryList) {
            if (category.hide == false) {
                ids.add(category.categoryId.toString())
            }
        }
        return ids
    }

    /**
     * Needs a non-empty list, because the profile and type of both calls are read from the first
     * element. The two launches are independent, so either update may reach the api first.
     */
    fun applyCategoryVisibility(categories: List<Category2>) {
        viewModelScope.launch {
            val disabled = ArrayList<String>()
            categories.forEach {
                if (it.hide == true)
                    disabled.add(it.categoryId.toString())
            }
            categoryApi.api.updateVisibility(
                true,
                categories[0].profileId.toString(),
                categories[0].type,
                disabled
            )
        }
        viewModelScope.launch {
            categoryApi.api.updateVisibility(
                false,
                categories[0].profileId.toString(),
                categories[0].type,
                collectVisibleIds(categories)
            )
        }
    }

    fun addCategory(profile: Profile, category: Category2) {
        viewModelScope.launch {
            // The new id is one above the highest stored id. For example, ids up to "7" give "8".
            val next = categoryApi.api.maxCategoryId() + 1
            category.categoryId = next.toString()
            categoryApi.api.insertCategory(category)
            // mutableSetOf keeps insertion order and drops later equal elements, so if the
            // snapshot holds a category equal to the new one, the new one keeps first place.
            val categories = mutableSetOf<Category2>()
            categories.add(category)
            // The stored order is saved once, from the first list: the new category first, then
            // the others as the list holds them.
            observeCategories(profile.id.toString(), category.type, true).take(1)
                .flatMapLatest {
                    categories.addAll(it)
                    observeSelectedCategories(profile.id.toString(), categories.toList())
                }.catch {
                    AppLog.error(it)
                }.collect {
                    // The debug message is written only while loggerCount() is above zero.
                    if (AppLog.loggerCount() > 0)
                        AppLog.debug("Category Addded")
                }
        }
    }

    fun observeCategoriesByType(profileId: String?, type: CategoryType?): Flow<List<Category2>> {
        return categoryRepository.observeCategoriesByType(profileId, type)
    }

    fun observeSelectedCategories(
        profileId: String?,
        categoryList: List<Category2>
    ): Flow<CategorySort> {
        return categoryRepository.observeSelectedCategories(profileId, categoryList)
    }

    fun hideCategory(category: Category2) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // A null flag is treated as not hidden, so null or false becomes true, and true
            // becomes false.
            val newState = !(category.hide == true)
            val result = categoryApi.api.updateCategory(category = category.copy(hide = newState))
            // Only a result of exactly 1 counts as success; any other value gives the failure
            // text. The message uses the category as it was before the toggle.
            statusMessage.value = if (result == 1) "$category hided!" else "Category can't hided!"
        }
    }

    fun lockCategory(category: Category2) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Same toggle rule as hiding, with null treated as unlocked. The raw result is posted
            // as the status text.
            val newState = !(category.lock == true)
            val result = categoryApi.api.updateCategory(category = category.copy(lock = newState))
            statusMessage.value = result.toString()
        }
    }

    fun observeCategories(
        profileId: String?,
        type: CategoryType?,
        includeEmpty: Boolean
    ): Flow<List<Category2>> {
        return categoryRepository.observeCategories(profileId, type, includeEmpty)
    }

    /** The live TV screen's names for the calls above. */
    fun getCategories(profileId: String?, type: CategoryType?, includeHidden: Boolean) =
        observeCategories(profileId, type, includeHidden)

    /** The list itself stores the position of the opened category; nothing else is kept. */
    @Suppress("UNUSED_PARAMETER")
    fun saveLastCategory(category: Category2) {}

    /** Stores the moved order of the categories. */
    suspend fun saveCategoryPositions(categories: List<Category2>) {
        // Suspends for as long as the sort flow keeps emitting. An empty list passes a null
        // profile id.
        observeSelectedCategories(categories.firstOrNull()?.profileId, categories).collect {}
    }

    fun toggleCategoryLock(category: Category2) = lockCategory(category)

    /** The profile's TV categories, hidden ones too, as they are now. */
    suspend fun allCategories(profileId: String?): List<Category2> =
        observeCategories(profileId, CategoryType.TV, true).first()

    /**
     * Takes an untyped list, skips any element that is not a Category2, and applies the same hide
     * == false rule as the member.
     */
    companion object {
        /** The ids of the visible categories of a category editor's rows (see the member of the same name). */
        fun collectVisibleIds(categoryList: List<*>) =
            categoryList.filterIsInstance<Category2>().filter { it.hide == false }.mapTo(ArrayList()) { it.categoryId.toString() }
    }
}
