/*
 * Lists every PlayerType value and, when one is clicked, saves it as JSON in shared preferences
 * under "player_type", gives it to the activity-scoped movie and series view models, and closes
 * the dialog. setupView must run before any click, because the click handler reads
 * playerChoiceAdapter to find the item at the clicked position.
 */
package com.jalvavia.mytv.ui.movie.player

import app.adapter.MixedListAdapter
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.encodeToString

@AndroidEntryPoint
class MoviePlayerChoiceFragment : Hilt_MoviePlayerChoiceFragment(R.layout.fragment_movie_player_choice) {

    /**
     * Assigned only in setupView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerChoiceAdapter: MixedListAdapter

    override fun setupView() {
        val playerTypeList = PlayerType.values().toList()
        playerChoiceAdapter = MixedListAdapter(V(), R.layout.item_player_choice, playerTypeList, 0)
        binding.playerList.adapter = playerChoiceAdapter
        binding.playerList.setup(
            adapter = playerChoiceAdapter,
            smartListViewItemClick = playerChoiceItemClick,
        )
    }

    /**
     * Both view models are shared across the activity, so other screens that observe them see the
     * new player type.
     */
    private val movieViewModel: MovieVM by activityViewModels()
    private val seriesViewModel: SeriesVM by activityViewModels()

    // Stores the chosen player, shares it with both view models and closes the dialog.
    private val playerChoiceItemClick: (Int) -> Unit = { position ->
        val playerType = playerChoiceAdapter.getItem(position) as PlayerType
        V().getSharedPrefs().edit {
            putString(
                "player_type",
                json.encodeToString(playerType),
            )
        }
        movieViewModel.playerType.value = playerType
        seriesViewModel.playerTypeLiveData.value = playerType
        dialog?.onBackPressed()
    }

}
