/*
 * Builds the loading chain from sourceFlow, signalFlow and the fragment, then collects it. The
 * base value pairs sourceFlow and a signalFlow-bound class in p0_2.J, then combines that result
 * with a fragment-bound class. Five numbered steps follow: each wraps the previous result in a
 * Filter class and passes it to p0_2.J together with another fragment-bound class. Collecting the
 * last step runs the whole chain.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.p0_2
import cg.c

class LoadingStepChain(
    private val sourceFlow: c<Unit>,
    private val signalFlow: c<Unit>,
    private val fragment: LoadingFragment)
{

    /**
     * Suspends for as long as the collection of step5 runs. Each Filter receives the previous
     * step's result, so reordering the steps changes what each filter sees.
     */
    suspend fun invokeSuspend()
    {
        val started = p0_2.J(
            p0_2.J(sourceFlow, LoadingFragmentOnCreateViewExtra11(signalFlow)),
            LoadingFragmentOnCreateViewExtra12(fragment)
        )
        val step1 = p0_2.J(
            LoadingFragmentOnCreateViewExtra1Filter1(started, fragment),
            LoadingFragmentOnCreateViewExtra14(fragment)
        )
        val step2 = p0_2.J(
            LoadingFragmentOnCreateViewExtra1Filter2(step1, fragment),
            LoadingFragmentOnCreateViewExtra16(fragment)
        )
        val step3 = p0_2.J(
            LoadingFragmentOnCreateViewExtra1Filter3(step2, fragment),
            LoadingFragmentOnCreateViewExtra18(fragment)
        )
        val step4 = p0_2.J(
            LoadingFragmentOnCreateViewExtra1Filter4(step3, fragment),
            LoadingFragmentOnCreateViewExtra110(fragment)
        )
        val step5 = p0_2.J(
            LoadingFragmentOnCreateViewExtra1Filter5(step4, fragment),
            LoadingFragmentOnCreateViewExtra112(fragment)
        )
        // LoadingChannelCollector forwards only successful results to NavigateToTvCollector, after
        // the channels have been stored.
        step5.collect(LoadingChannelCollector(NavigateToTvCollector(fragment), fragment))
    }

}
