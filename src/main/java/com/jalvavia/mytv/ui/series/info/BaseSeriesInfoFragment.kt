package com.jalvavia.mytv.ui.series.info

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.model.series.SeriesDetail
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import binding.FragmentSeriesInfoBinding as SeriesInfoBinding
import settings.PlayerSettings
import viewmodel.SharedViewModel
import app.util.ViewUtils.hide

abstract class BaseSeriesInfoFragment :
    BaseDialogFragment<SeriesInfoBinding>(R.layout.fragment_series_info) {
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    lateinit var playerSettings: PlayerSettings

    /** Fragment's attach flag under the name Hilt_SeriesInfoFragment sets. */
    @JvmField var V = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Hilt_SeriesInfoFragment's y reports calling through by setting V; Fragment's own flag is set here.
        if (V) super.y(activity)
    }

    @SuppressLint("SetTextI18n")
    fun setupPlayButton() {
        // Resets to the no-history state: a plain play label and no restart option, since there is
        // no saved position to resume from.
        binding.play.text = getString(R.string.play)
        hide(binding.restart)
    }

    val seriesViewModel by activityViewModels<SeriesVM>()

    /** What SeriesInfoObserver and SeriesDetailObserver read: the view model, its seasons, the view's owner. */
    val seriesVm: SeriesVM get() = seriesViewModel
    lateinit var seriesDetail: SeriesDetail
    fun q(): LifecycleOwner = viewLifecycleOwner
    val fragmentScope: kotlinx.coroutines.CoroutineScope get() = lifecycleScope
}
