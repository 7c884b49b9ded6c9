/*
 * Handles each movie category Resource emitted upstream before passing it downstream. On SUCCESS
 * it reads the "generalProfile" preference into a Profile, builds MOVIE categories for that
 * profile id with CategoryFactory, stores them through the fragment's categoryViewModel, then
 * waits for the first value of observeCategoriesByType before setting the status text. ERROR is
 * logged, and LOADING is logged at debug level only when at least one logger is registered. Only
 * SUCCESS values are forwarded.
 */
package com.jalvavia.mytv.ui.loading

import android.support.v4.media.b_2
import androidx.fragment.app.p0_2
import app.category.CategoryFactory
import cg.d_2
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.jsonFormat
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.category.Category
import binding.FragmentLoadingBinding
import kotlinx.coroutines.flow.first
import logging.AppLog
import resource.Resource

class LoadingMovieCategoryCollector(
    private val collector: d_2<Resource<List<Category>>>,
    private val fragment: LoadingFragment

) :
    d_2<Resource<List<Category>>> {
    override suspend fun c(value: Resource<List<Category>>) {
        val type = CategoryType.MOVIE
        when (value.status) {
            Status.SUCCESS -> {
                val profileStr =
                    fragment.V().getSharedPrefs().getString("generalProfile", "")
                val json = jsonFormat
                val profile = b_2.d(Profile::class.java, json.serializersModule, json, profileStr!!) as Profile
                val profileId = profile.id.toString()
                val list = CategoryFactory.buildCategories(
                    profileId,
                    value.data!!,
                    type,
                )

                val viewModel = fragment.categoryViewModel
                viewModel.updateCategories(list)

                // The profile is read again after the update
                val categoriesViewModel = fragment.categoryViewModel
                val currentProfileStr =
                    fragment.V().getSharedPrefs().getString("generalProfile", "")
                val currentJson = jsonFormat
                val currentProfile =
                    b_2.d(Profile::class.java, currentJson.serializersModule, currentJson, currentProfileStr!!) as Profile
                val categoriesFlow =
                    categoriesViewModel.observeCategoriesByType(
                        currentProfile.id.toString(),
                        type
                    )
                // first() suspends until the flow emits once and discards that value, so the
                // status text and the forward to downstream both wait for it.
                categoriesFlow.first()

                (fragment.binding!! as FragmentLoadingBinding).statusText.setText("Loading Movie Categories...")
            }
            Status.ERROR -> {
                AppLog.error(value.message)
            }
            Status.LOADING -> {
                if (AppLog.loggerCount() > 0) AppLog.debug("loading")
            }
            else -> {}
        }

        // ERROR and LOADING values stop here, so downstream sees successes only, each after all
        // the steps above have finished.
        if (value.status == Status.SUCCESS)
            collector.c(value)
    }
}
