package com.jalvavia.mytv.ui.series

import com.jalvavia.tvmanager.data.Profile

/** The profile the series screen was opened with, in the call form its loaders use. */
fun BaseSeriesFragment.getProfile(): Profile = profile
