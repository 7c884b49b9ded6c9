package com.jalvavia.mytv.ui.loading

import cg.c
import cg.d_2
import cg.e_2
import com.jalvavia.xstream.api.model.category.Category
import resource.Resource

class LoadingTvCategoryFlow
    (private val source: e_2<Resource<List<Category>>>, private val fragment: LoadingFragment) :
    c<Resource<List<Category>>> {
    // Each collection wraps the downstream collector in a new LoadingTvCategoryCollector
    // bound to this fragment.
    override suspend fun a(collector: d_2<Resource<List<Category>>>) {
        source.a(LoadingTvCategoryCollector(collector, fragment))
    }
}
