package com.jalvavia.mytv.ui.login

import com.jalvavia.tvmanager.data.Profile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The save step LiveDataObserver kind 0 launches: stores the activated profile and goes on to
 * loading.
 */
class CodeLoginFragmentSaveStep(
    private val fragment: CodeLoginFragment,
    private val profile: Profile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.storeProfile(profile)
}
