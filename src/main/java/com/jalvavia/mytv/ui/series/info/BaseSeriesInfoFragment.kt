package com.jalvavia.mytv.ui.series.info

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import app.binding.SeriesInfoBinding
import settings.PlayerSettings
import viewmodel.SharedViewModel
import views.hide

abstract class BaseSeriesInfoFragment :
    BaseDialogFragment<SeriesInfoBinding>(R.layout.fragment_series_info) {
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    lateinit var playerSettings: PlayerSettings

    @SuppressLint("SetTextI18n")
    fun setupPlayButton() {
        // Resets to the no-history state: a plain play label and no restart option, since there is
        // no saved position to resume from.
        binding.play.text = getString(R.string.play)
        hide(binding.restart)
    }

    val seriesViewModel by activityViewModels<SeriesVM>()
}
