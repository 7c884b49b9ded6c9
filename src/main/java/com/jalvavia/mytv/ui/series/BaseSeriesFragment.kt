/*
 * Builds a series screen. On view binding it reads the saved profile from shared preferences and
 * starts collecting that profile's series categories in a coroutine. It also sizes the grid to its
 * container and hands the series list, grid clicks and grid focus to helper objects that receive
 * this fragment. Back presses move focus to the category panel while content or details are
 * active, and otherwise go to the activity. Subclasses supply the item loader and the navigation
 * action.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.customview.smartlistview.SmartListItemClickListener
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.login.ListObserver
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import listadapter.ItemAdapter
import app.adapter.MixedListAdapter
import app.category.Category2
import app.series.SeriesCategoriesCollector
import app.series.SeriesFocusListener
import app.binding.FragmentSeriesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

abstract class BaseSeriesFragment: BaseFragment<FragmentSeriesBinding>(R.layout.fragment_series ) {
    /**
     * Set in onViewBound; reading it earlier throws, since it is lateinit.
     */
    lateinit var profile: Profile
    private val categoryViewModel: CategoryVM by viewModels()
    /**
     * Scoped to the activity, so other fragments of the same activity share this SeriesVM, while
     * categoryViewModel belongs to this fragment alone.
     */
    val seriesViewModel: SeriesVM by activityViewModels()

    /**
     * onBack reads both flags: while either is true, back moves focus to the category panel
     * instead of leaving the screen.
     */
    @JvmField
    var isContentFocused=false
    @JvmField
    var isDetailShown=false

    var adapter: ItemAdapter?=null
    var mixedListAdapter: MixedListAdapter? = null

    /** The category list's and the grid's adapters and the category chosen last (Java reads them as fields). */
    lateinit var categoryAdapter: ItemAdapter
    lateinit var clickedCategory: Category2
    @JvmField var seriesAdapter: MixedListAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Fragment's attach flag, which Hilt_SeriesFragment's onAttach (BaseFragment's y) sets for calling through. */
    @JvmField var V = false

    override fun onAttach(activity: Activity) {
        y(activity)
        if (V) super.y(activity)
    }

    @SuppressLint("ResourceType")
    override fun onViewBound() {
        profile=json.decodeFromString(getSharedPrefs(requireContext()).getString("generalProfile", "")!!)
        // profileId must be assigned before the launch below, because initCategoryList passes it
        // to observeCategories.
        profileId = json.decodeFromString<Profile>(getSharedPrefs(requireContext()).getString("generalProfile", "")!!).id.toString()
        val profileName=json.decodeFromString<Profile>(getSharedPrefs(requireContext()).getString("generalProfile", "")!!).name
        fragmentScope.launch {
            // Start collecting all categories
            initCategoryList()
        }
        // match the grid's width to its container
        fragmentScope.launch(Dispatchers.Main) {
            binding!!.seriesGrid.apply {
                // Assigning layoutParams back, rather than only changing width, makes the view
                // request a new layout.
                layoutParams.apply {
                    width = binding!!.gridContainer.width
                }.also { layoutParams = it }
            }
        }
        // Tied to viewLifecycleOwner, so the observer stops when the fragment's view is destroyed.
        seriesViewModel.seriesListLiveData.observe(viewLifecycleOwner, ListObserver(1, this))
        binding!!.seriesGrid.setOnItemClickListener(SmartListItemClickListener(1, this))
        binding!!.seriesGrid.onFocusChangeListener=SeriesFocusListener(this)
    }


    override fun onBack(callback: OnBackPressedCallback) {
        super.onBack(callback)
        if (isContentFocused||isDetailShown){
            binding!!.categoryPanel.requestFocus()
        }else{
            // Disabling the callback first keeps the activity's back dispatch from routing
            // straight back into this handler.
            callback.isEnabled=false
            activity?.onBackPressed()
        }
    }

    lateinit var profileId: String
    var seriesListAdapter: Category2? = null

    /**
     * Repeats onViewBound's width matching on the main thread, so the grid can be resized to
     * gridContainer again at any later point.
     */
    fun measureGridView()
    {
        fragmentScope.launch(Dispatchers.Main) {
            binding!!.seriesGrid.apply {
                layoutParams.apply {
                    width = binding!!.gridContainer.width
                }.also { layoutParams = it }
            }
        }
    }

    /**
     * Suspends inside fragmentScope for as long as the category flow is collected, passing each
     * emission to SeriesCategoriesCollector.
     */
    private suspend fun initCategoryList() {
        categoryViewModel.observeCategories(profileId,CategoryType.SERIES,false).collect(SeriesCategoriesCollector(this))
    }

    abstract fun getItemLoader(): ((Int) -> Unit)

    /** The action the grid's click navigates with (to the series info). */
    abstract fun getSeriesInfoActionId(): Int
}
