package com.jalvavia.mytv.ui.loading

/** The live-category stage's collector under the name LoadingFragmentFilter3 gives it. */
typealias LoadingFragmentFilter3Collector<T> = LoadingCategoryCollector<T>
