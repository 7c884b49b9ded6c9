/*
 * Emits one ERROR resource to the collector, with null data, the error's localized message and the
 * throwable.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.data.Status
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

suspend fun <T> getTvChannelsCatch(collector: FlowCollector<Resource<T>>, error: Throwable){
    collector.emit(Resource(Status.ERROR, null, error.localizedMessage, error))
}
