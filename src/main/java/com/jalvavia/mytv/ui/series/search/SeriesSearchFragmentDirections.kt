package com.jalvavia.mytv.ui.series.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.series.Series

/** The directions Safe Args generates for the series search screen (hand-written: no Safe Args under Maven). */
class SeriesSearchFragmentDirections private constructor() {
    private data class GoToSeriesItemDetails(val series: Series?) : NavDirections {
        override val actionId: Int = R.id.goToSeriesItemDetails

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("series", series) }
    }

    companion object {
        fun goToSeriesItemDetails(series: Series?): NavDirections = GoToSeriesItemDetails(series)
    }
}
