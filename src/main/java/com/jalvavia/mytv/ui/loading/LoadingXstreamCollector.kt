/*
 * Handles login results carrying an Auth. A success whose userInfo.auth is 0 is first turned into
 * an error. Successes store the Auth on the fragment and as JSON under "xstreamAuth", then go
 * downstream. Errors mark the stored profile as logged out, cancel loginJob and navigate to the
 * login screen, while loading only logs.
 */
package com.jalvavia.mytv.ui.loading

import timber.log.Timber
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.perf.SharedUtils
import resource.Resource

class LoadingXstreamCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: LoadingFragment,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A panel refuses a login with auth 0 in a successful answer
        val resource = (value as Resource<Auth>).let { if (it.data?.userInfo?.auth == 0) Resource(Status.ERROR, null, "login refused", null) else it }
        when(resource.status){
            Status.LOADING -> {
                if (Timber.treeCount > 0) {
                    Timber.d("Loading login..")
                }
            }
            Status.SUCCESS -> {
                if (Timber.treeCount > 0) {
                    Timber.d("$resource")
                }
                // The !! throws if a SUCCESS arrives without data.
                fragment.auth = resource.data!!
                fragment.auth
                    .apply {
                        val preferences = fragment.V().getSharedPrefs()
                        val encoded = json.encodeToString(this)
                        preferences.edit().putString("xstreamAuth", encoded).apply()
                    }
            }
            Status.ERROR -> {
                Timber.e(resource.message)
                // Same decode, clear and re-encode of "generalProfile" as in the Formula error
                // path, so other profile fields survive.
                json.decodeFromString<Profile>(
                    fragment.V().getSharedPrefs().getString("generalProfile", "")!!
                ).apply { isLoggedIn = false }.apply {
                    val preferences = fragment.V().getSharedPrefs()
                    val encoded = json.encodeToString(this)
                    preferences.edit().putString("generalProfile", encoded).apply()
                }
                fragment.loginJob.cancel()
                SharedUtils.navigateTo(
                    fragment,
                    R.id.action_loadingFragment_to_loginFragment,
                    null
                )
            }

        }
        // The mapped resource is checked but the original value is emitted. A reply with auth 0 is
        // ERROR here, so it is never forwarded.
        if (resource.status == Status.SUCCESS){
            downstream.emit(value)
        }
    }

}
