/*
 * Wraps the source so that each collection passes every Resource<Auth> through
 * LoadingXstreamCollector, which updates the fragment and forwards only successes to the caller's
 * collector.
 */
package com.jalvavia.mytv.ui.loading

import cg.e_2
import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class LoadingXstreamFlow(
    private val source: e_2<Resource<Auth>>,
    private val fragment: LoadingFragment,
): Flow<Resource<Auth>> {
        override suspend fun collect(collector: FlowCollector<Resource<Auth>>) {
            source.collect(LoadingXstreamCollector(collector, fragment))
        }

}
