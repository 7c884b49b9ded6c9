package com.jalvavia.mytv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking

/** Java tests' bridge to a flow's last value. */
object FlowTestUtil {
    @JvmStatic
    fun <T> last(flow: Flow<T>): T = runBlocking { flow.last() }
}
