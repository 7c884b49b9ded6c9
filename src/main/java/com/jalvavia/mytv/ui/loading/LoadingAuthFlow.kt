/*
 * Wraps the source so that each collection passes every Resource<FormulaAuth> through
 * LoadingAuthCollector, which acts on the fragment and forwards only some values to the caller's
 * collector.
 */
package com.jalvavia.mytv.ui.loading

import cg.e_2
import com.jalvavia.formula.api.model.auth.FormulaAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class LoadingAuthFlow(
    private val source: e_2<Resource<FormulaAuth>>,
    private val fragment: LoadingFragment,
) : Flow<Resource<FormulaAuth>> {
    override suspend fun collect(collector: FlowCollector<Resource<FormulaAuth>>) {
        source.collect(LoadingAuthCollector(collector, fragment))
    }

}
