/*
 * Shows the loading screen and, once its view is created, runs one chained coroutine. The
 * coroutine loads the category and channel sort for the stored profile, activates the profile's
 * code, logs in to the Xtream server, fetches live, VOD and series categories and then live
 * streams, and hands the streams to a final collector that holds the TV navigation collector. The
 * stage helper functions in this package take the fragment and read its shared fields, so
 * activeCode, url, username and password must be set before the step that reads them runs. The
 * back callback marks the profile as logged out, cancels that coroutine and returns to login.
 */
package com.jalvavia.mytv.ui.loading

import androidx.activity.OnBackPressedCallback
import binding.FragmentLoadingBinding
import cg.asStage
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.extension.setNeedRefresh
import com.jalvavia.formula.viewmodel.FormulaViewModel
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import com.jalvavia.tvmanager.viewmodel.ChannelVM
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.navigateTo

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment<FragmentLoadingBinding>(R.layout.fragment_loading) {

    /**
     * Loads the saved channel sort, keyed by profile id, which is the second step of the chain.
     */
    @Inject
    lateinit var tvSortRepository: ChannelSortRepository

    /**
     * Loads the saved category sort for the profile; its flow is the first step of the chain.
     */
    @Inject
    lateinit var categorySortRepository: CategoryRepository

    val channelViewModel: ChannelVM by viewModels()
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the explicit
     * getCategoryViewModel function below.
     */
    @get:JvmName("categoryVM") val categoryViewModel: CategoryVM by viewModels()
    val formulaViewModel: FormulaViewModel by viewModels()
    /**
     * Internal so the stage helper functions in this package can reach it.
     */
    internal val xstreamViewModel: XstreamViewModel by viewModels()

    /**
     * Read by activateCode, and assigned from the stored profile before the loading coroutine
     * starts.
     */
    lateinit var activeCode: String
    /**
     * Assigned in onCreateViewExtra, and the back callback cancels it, so that read throws if
     * onCreateViewExtra has not run yet.
     */
    lateinit var loginJob: Job
    lateinit var auth: Auth
    /**
     * These credentials are read by authenticate and by every category and stream loader, and
     * reading one before it is assigned throws.
     */
    lateinit var username: String
    lateinit var password: String
    lateinit var url: String

    /** The name the activation stage stores the Xtream server under. */
    var server: String
        get() = url
        set(value) {
            // Writing server updates url, so both names always hold the same value.
            url = value
        }

    fun getCategoryViewModel() = categoryViewModel

    @OptIn(FlowPreview::class)
    override fun onCreateViewExtra() {
        // Both sort flows are keyed by the profile id as a string, decoded from the JSON stored
        // under generalProfile.
        val categoryFlow = categorySortRepository.loadSort(
            json.decodeFromString<Profile>(
                requireContext().getSharedPrefs().getString("generalProfile", "")!!
            ).id.toString()
        )
        val channelSortFlow = tvSortRepository.loadSort(
            json.decodeFromString<Profile>(
                requireContext().getSharedPrefs().getString("generalProfile", "")!!
            ).id.toString()
        )

        setNeedRefresh(requireContext(), false)
        // Set before the launch so activateCode has it when the chain reaches that step.
        activeCode = json.decodeFromString<Profile>(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
        ).activeCode.toString()

        // Runs in lifecycleScope, so it also ends when the fragment's lifecycle is destroyed.
        loginJob = lifecycleScope.launch {
            // flatMapConcat starts each stage only after the previous one emits, once per
            // emission. Values are discarded, so the chain only orders the steps.
            // Each stage's results pass through its collector, which stores them and lets only
            // successes on to the next stage.
            val activation = categoryFlow
                .flatMapConcat { nextFlow(channelSortFlow) }
                .flatMapConcat { activateCode(this@LoadingFragment) }
            // Each wrapper takes the chain so far as a stage, plus the fragment, and the next
            // request starts only from what the wrapper emits.
            val xstreamLogin = LoadingAuthFlow(activation.asStage(), this@LoadingFragment)
                .flatMapConcat { authenticate(this@LoadingFragment) }
            val liveCategories = LoadingXstreamFlow(xstreamLogin.asStage(), this@LoadingFragment)
                .flatMapConcat { loadLiveCategories(this@LoadingFragment) }
            val vodCategories = LoadingTvCategoryFlow(liveCategories.asStage(), this@LoadingFragment)
                .flatMapConcat { loadVodCategories(this@LoadingFragment) }
            val seriesCategories = LoadingMovieCategoryFlow(vodCategories.asStage(), this@LoadingFragment)
                .flatMapConcat { loadSeriesCategories(this@LoadingFragment) }
            LoadingSeriesCategoryFlow(seriesCategories.asStage(), this@LoadingFragment)
                .flatMapConcat { loadLiveStreams(this@LoadingFragment) }
                .collect(LoadingChannelCollector(NavigateToTvCollector(this@LoadingFragment), this@LoadingFragment))
        }
    }

    // Leaving the loading screen clears the login flag, stops loading and returns to login.
    override fun addBackCallback(callback: OnBackPressedCallback) {
        super.addBackCallback(callback)

        // Marks the stored profile as logged out, and apply writes the preferences asynchronously.
        val profile = json.decodeFromString<Profile>(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
        )
        profile.loggedIn = false
        val preferences = requireContext().getSharedPrefs()
        val profileJson = json.encodeToString(profile)
        preferences.edit().putString("generalProfile", profileJson).apply()

        // Cancelling stops any remaining step, so the chain cannot go on to the TV screen after
        // the switch to login.
        loginJob.cancel()
        navigateTo(R.id.action_loadingFragment_to_loginFragment)
    }
}
