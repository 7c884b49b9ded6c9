/*
 * Sits between an upstream flow of Resource<FormulaAuth> values and a downstream collector, acting
 * on each status before it decides whether to forward the value. An error, or a success whose user
 * code is 0, rewrites the stored "generalProfile" JSON with isLoggedIn set to false, cancels the
 * fragment's loginJob and navigates to the login screen; the zero-code case also shows a Snackbar.
 * Any other success copies the server and account details into the stored profile, then reads
 * server, username and password back onto the fragment. Only successes with a non-empty server url
 * go downstream.
 */
package com.jalvavia.mytv.ui.loading

import timber.log.Timber
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import date.formatEpochDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.perf.SharedUtils
import resource.Resource

class LoadingAuthCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: LoadingFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is erased at runtime, so this cast is not checked here; LoadingAuthFlow supplies only
        // Resource<FormulaAuth> values.
        val resource = value as Resource<FormulaAuth>
        when (resource.status) {
            Status.ERROR -> {
                Timber.e(resource.message)
                // Decodes the stored profile, clears isLoggedIn and re-encodes the same object
                // under the same key, so every other profile field is kept.
                json.decodeFromString<Profile>(
                    fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                ).apply { isLoggedIn = false }.apply {
                    val preferences = fragment.V().getSharedPrefs()
                    val encoded = json.encodeToString(this)
                    preferences.edit().putString("generalProfile", encoded).apply()
                }
                // Cancels the fragment's login work before moving to the login screen.
                fragment.loginJob.cancel()
                SharedUtils.navigateTo(
                    fragment,
                    R.id.action_loadingFragment_to_loginFragment,
                    null
                )
            }

            Status.LOADING -> {
                // The debug call is skipped when no Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.d("Loading login..")
                }
            }

            Status.SUCCESS -> {
                // A user code of 0 counts as a refused login even though the status is SUCCESS. A
                // null data or user makes this false and leads to the else branch.
                if (resource.data?.user?.code == 0) {
                    json.decodeFromString<Profile>(
                        fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                    )
                        .apply { isLoggedIn = false }.apply {
                            val preferences = fragment.V().getSharedPrefs()
                            val encoded = json.encodeToString(this)
                            preferences.edit().putString("generalProfile", encoded).apply()
                        }
                    fragment.loginJob.cancel()
                    Snackbar.make(
                        fragment.W(),
                        "Your portal can't login! Please check your portal's info",
                        Snackbar.LENGTH_LONG
                    ).show()
                    SharedUtils.navigateTo(
                        fragment,
                        R.id.action_loadingFragment_to_loginFragment,
                        null
                    )
                } else {
                    val loaderProfile =
                        json.decodeFromString<Profile>(
                            fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                        )

                    val profile =
                        loaderProfile.copy(
                            server = "http://" + resource.data?.server?.url, username = resource.data?.user?.username.toString(), password =
                            resource.data?.user?.password.toString(), createdAt = resource.data?.user?.createdAt.toString().formatEpochDate(), endedAt = resource.data?.user?.expDate.toString().formatEpochDate()
                        )

                    val preferences = fragment.V().getSharedPrefs()
                    val encoded = json.encodeToString(profile)
                    preferences.edit().putString("generalProfile", encoded).apply()

                    // Each of these three reads decodes the profile just saved, so the fragment
                    // gets the values as they were stored.
                    fragment.server = json.decodeFromString<Profile>(
                        fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                    ).server.toString()

                    fragment.username = json.decodeFromString<Profile>(
                        fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                    ).username.toString()

                    fragment.password = json.decodeFromString<Profile>(
                        fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                    ).password.toString()
                }
            }
        }

        // Only successful logins that carry a server url reach the downstream collector
        if (resource.status == Status.SUCCESS && (resource.data?.server?.url?.isNotEmpty() == true)) {
            downstream.emit(value)
        }
    }

}
