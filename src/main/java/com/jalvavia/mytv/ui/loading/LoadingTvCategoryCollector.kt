/*
 * Sits between a category Resource flow and a downstream collector and acts on each status before
 * anything moves on. A SUCCESS value builds the TV category list, stores it through the fragment's
 * category view model and waits once on that view model's observed flow, and only then is it
 * forwarded unchanged. LOADING and ERROR values are logged and dropped.
 */
package com.jalvavia.mytv.ui.loading

import app.category.CategoryFactory
import timber.log.Timber
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.category.Category
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import resource.Resource

class LoadingTvCategoryCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: LoadingFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: every value must be a Resource of a Category list, whatever T is.
        val resource = value as Resource<List<Category>>
        when (resource.status) {
            Status.LOADING -> {
                if (Timber.treeCount > 0) {
                    Timber.d("loading")
                }
            }
            // The data must be non-null here. The fetched categories get positions from 3 up (the
            // first gets 3, the second 4) and follow the special ones in the stored list.
            Status.SUCCESS -> {
                val portalId =
                    json.decodeFromString<Profile>(
                        fragment.V().getSharedPrefs()
                            .getString("generalProfile", "")!!
                    ).id.toString()

                // Special categories come first, the fetched ones are appended after them
                resource.data!!
                    .mapIndexedTo(
                        CategoryFactory
                            .createSpecialCategories(portalId, CategoryType.TV)
                    ) { index, category ->
                        CategoryFactory.toCategory(
                            portalId, category,
                            index + 3, CategoryType.TV
                        )
                    }.toList()
                    .apply {
                        fragment.getCategoryViewModel().updateCategories(this)
                    }.apply {
                        // first() suspends emit until the observed flow gives one value, so
                        // downstream gets the value only after that. The value itself is
                        // discarded.
                        fragment.getCategoryViewModel().observeCategoriesByType(
                            json.decodeFromString<Profile>(
                                fragment.V().getSharedPrefs()
                                    .getString("generalProfile", "")!!
                            ).id.toString(),
                            CategoryType.TV
                        ).first()
                    }.apply {
                        fragment.binding.statusText.text = "Loading Tv Categories..."
                    }
            }

            Status.ERROR -> {
                Timber.e(resource.message)

            }

        }
        // Only SUCCESS goes downstream, so later stages never see a loading or error state.
        if (resource.status == Status.SUCCESS) {
            downstream.emit(value)
        }
    }

}
