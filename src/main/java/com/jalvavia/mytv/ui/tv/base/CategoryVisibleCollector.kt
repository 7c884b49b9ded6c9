/*
 * Shows each emitted category list on the fragment, then restores the category list's last
 * position.
 */
package com.jalvavia.mytv.ui.tv.base

import app.category.Category2
import kotlinx.coroutines.flow.FlowCollector

class CategoryVisibleCollector(
    private val fragment: BaseSagaTvFragment
) : FlowCollector<List<Category2>> {
    override suspend fun emit(value: List<Category2>) {
        fragment.showCategories(value)
        // Skipped when the binding or its category list is null.
        fragment.binding?.categoryList?.restoreLastPosition()
    }
}
