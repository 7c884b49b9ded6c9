/*
 * Hands the category adapter's current items and the stored profile's id to the category view
 * model.
 */
package com.jalvavia.mytv.ui.tv

import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.decodeFromString

suspend fun BaseTvFragment.saveCategoryPositions() {
    val totalCategories = getCategoryAdapter().items
    // Calling collect() with no action runs the flow and suspends until it completes.
    getCategoryVM().observeSelectedCategories(json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile","")!!).id.toString(),totalCategories).collect()
}
