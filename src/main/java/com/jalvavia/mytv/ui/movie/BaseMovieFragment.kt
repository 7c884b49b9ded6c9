/*
 * Base fragment for the movie screen. It reads the saved profile from shared preferences and
 * collects that profile's movie categories into a category list. It shows movies from the
 * activity-scoped MovieVM in a grid. Subclasses supply navigation action ids and listeners by
 * overriding the open members, which default to zero ids and no-op listeners. Back presses and
 * remote key codes are routed either to focus changes or to navigation, and a private cache is
 * emptied when the view is destroyed.
 */
package com.jalvavia.mytv.ui.movie

import app.adapter.MovieListAdapter
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.category.Category2
import com.jalvavia.base.BaseFragment
import com.jalvavia.customview.smartlistview.bind
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.BuildConfig
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import binding.FragmentMovieBinding
import event.KeyEventMessage as RemoteKeyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import listadapter.ItemAdapter
import listener.ItemClickListenerAdapter
import navigation.navigateSafe

abstract class BaseMovieFragment :
    BaseFragment<FragmentMovieBinding>(R.layout.fragment_movie) {
    /**
     * Emptied by clearEntries, which onDestroyView calls.
     */
    private val cache = mutableMapOf<Any, Any>()

    var pendingSelectionState: Category2? = null

    lateinit var categoryAdapter: ItemAdapter
    internal lateinit var movieAdapter: MovieListAdapter

    /**
     * Scoped to this fragment, whereas movieViewModel is scoped to the activity and so is shared
     * with other fragments of the same activity.
     */
    private val categoryViewModel by viewModels<CategoryVM>()
    val movieViewModel by activityViewModels<MovieVM>()

    @JvmField
    var isCategoryPanelOpen = false
    @JvmField
    var isMoviePanelOpen = false


    /**
     * While either panel flag is set, back only moves focus to the category list. Otherwise the
     * callback disables itself before forwarding to the activity, so the forwarded press is not
     * caught by this same callback.
     */
    override fun addBackCallback(callback: OnBackPressedCallback) {
        super.addBackCallback(callback)
        if (isCategoryPanelOpen || isMoviePanelOpen) {
            binding.movieCategoryList.requestFocus()
        } else {
            callback.isEnabled = false
            activity?.onBackPressed()
        }
    }

    @SuppressLint("ResourceType")
    override fun onViewBound() {
        // Requires a Profile to already be stored as JSON under the generalProfile key; the decode
        // runs again inside the coroutine below.
        val generalProfile =
            json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
        var liveImage = generalProfile.liveImage
        var profileId = generalProfile.id
        // Each emission builds a new category adapter from the latest list and rebinds it to the
        // list view.
        lifecycleScope.launch {
            categoryViewModel.observeCategories(
                requireContext().getSharedPrefs().getString("generalProfile", "")!!
                    .run {
                        json.decodeFromString<Profile>(this).id.toString()
                    },
                CategoryType.MOVIE,
                false
            )
                .collect { list ->

                    categoryAdapter = ItemAdapter(
                        requireContext(), R.layout.item_category,
                        R.drawable.category_selected, list
                    )
                    binding.movieCategoryList.adapter = categoryAdapter
                    binding.movieCategoryList.setBaseAdapter(categoryAdapter)
                    binding.movieCategoryList.bind(
                        categoryAdapter,
                        pageListener = getPageListener()
                    )

                    // A clickedPosition of -1 means no position was saved yet. The free flavor
                    // then starts at INITIAL_INDEX (0), any other flavor at 3. restoreLastPosition
                    // then applies either the saved position or this default.
                    if (binding.movieCategoryList.clickedPosition == -1) {
                        val defaultPosition =
                            if (BuildConfig.FLAVOR == "free") INITIAL_INDEX else 3
                        binding.movieCategoryList.savePosition(defaultPosition)
                    }

                    // Restore the last saved position
                    binding.movieCategoryList.restoreLastPosition()
                }

        }


        binding.gridView.setOnItemClickListener(ItemClickListenerAdapter(getItemClickListener()))
        binding.gridView.onItemSelectedListener = getItemSelectedListener()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Every update
        // rebuilds the grid adapter through showMovies.
        movieViewModel.moviesLiveData.observe(
            viewLifecycleOwner
        ) { movies ->
            showMovies(movies)
        }

        binding.gridView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showOrHideActionIcons(binding.ivSearch, false)
            }
        }
        // Focus reaching the header clears the category-panel flag, which changes how
        // addBackCallback handles the next back press.
        binding.headerBinding.scrollView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isCategoryPanelOpen = false
                binding.ivSearch.visibility = View.GONE
            }
        }
    }

    override fun onKeyEvent(keyEvent: RemoteKeyEvent) {
        super.onKeyEvent(keyEvent)
        // Codes 134 and 10093 go to the previous destination, 137 and 10095 to the next, and 10083
        // to the detail destination. Any other code returns without navigating.
        val destinationId = when (keyEvent.keyCode) {
            134, 10093 -> getPreviousDestinationId()

            137, 10095 -> getNextDestinationId()

            10083 -> getDetailDestinationId()
            else -> return
        }

        navigateSafe(destinationId)
    }

    @SuppressLint("ResourceType")
    fun showMovies(movies: List<Movie>) {
        // A new adapter is created on each call, replacing the previous one; getMovieAdapter fails
        // until this has run once.
        movieAdapter = MovieListAdapter(requireContext(), R.layout.item_movie, movies, 0)
        binding.gridView.adapter = getMovieAdapter()
        getMovieAdapter().notifyDataSetChanged()
        // Launching on Main dispatches the block instead of running it inline, so the grid width
        // is copied from the scroll view after the current call returns.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.gridView.layoutParams.let {
                it.width = binding.scrollView.width
                binding.gridView.layoutParams = it
            }
        }
    }

    /**
     * Each getter defaults to one of the open properties below, so a subclass can override either
     * the getter or the property.
     */
    open fun getPageListener(): (Int) -> Unit = categoryClickListener

    open fun getItemClickListener(): (ViewGroup, View, Int, Long) -> Unit = movieClickListener

    /**
     * Returns null when no itemSelectedListener is set; otherwise the listener is wrapped in
     * MovieFragment.ItemSelectedListener.
     */
    open fun getItemSelectedListener(): MovieFragment.ItemSelectedListener? = itemSelectedListener?.let { MovieFragment.ItemSelectedListener(it) }

    open fun getPreviousDestinationId(): Int = tvActionId

    open fun getDetailDestinationId(): Int = movieSearchActionId

    open fun getNextDestinationId(): Int = seriesActionId

    /** The actions and listeners the movie screen names: TV, series and search, and the lists' clicks. */
    open val tvActionId: Int = 0
    open val seriesActionId: Int = 0
    open val movieSearchActionId: Int = 0
    open val categoryClickListener: (Int) -> Unit = {}
    open val movieClickListener: (ViewGroup, View, Int, Long) -> Unit = { _, _, _, _ -> }
    open val itemSelectedListener: android.widget.AdapterView.OnItemSelectedListener? = null

    /** The category whose movies the grid shows. */
    lateinit var clickedCategory: Category2

    /**
     * Throws if called before showMovies has assigned movieAdapter.
     */
    fun getMovieAdapter(): MovieListAdapter {
        return movieAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }

    override fun clearEntries() {
        cache.clear()

    }

    companion object {
        /**
         * Default category position for the free flavor when no position has been saved.
         */
        const val INITIAL_INDEX = 0
    }
}
