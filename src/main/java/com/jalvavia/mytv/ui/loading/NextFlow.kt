/*
 * Returns the given flow unchanged, so a flatMapConcat step switches to it.
 */
package com.jalvavia.mytv.ui.loading

import kotlinx.coroutines.flow.Flow

internal suspend fun nextFlow(
    flow: Flow<Unit>
): Flow<Unit> = flow
