package com.jalvavia.mytv.ui.series.player

import dagger.hilt.android.AndroidEntryPoint

/** The series ExoPlayer screen: BaseSeriesPlayerFragment with the SmartExoPlayer its component hands it. */
@AndroidEntryPoint
class SeriesPlayerFragment : Hilt_SeriesPlayerFragment()
