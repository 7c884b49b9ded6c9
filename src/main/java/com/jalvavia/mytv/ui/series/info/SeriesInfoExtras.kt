package com.jalvavia.mytv.ui.series.info

import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What loads once the series' seasons are known: its history (created at the first episode when there is none). */
suspend fun loadSeriesExtras(fragment: SeriesInfoFragment, series: Series) = withContext(Dispatchers.Main) {
    fragment.observeSeriesHistory(series)
}

/** The favourite button of the series shown (the body of SeriesInfoObserver's launch). */
suspend fun favouriteOf(fragment: SeriesInfoFragment, series: Series) = fragment.collectFavourite(series)

/** The saved position of the history's episode, published on the main thread (the body of SeriesHistoryObserver's launch). */
suspend fun watchHistoryOf(fragment: SeriesInfoFragment, series: Series, history: SeriesHistory?) =
    withContext(Dispatchers.Main) { fragment.saveWatchHistory(series, history) }
