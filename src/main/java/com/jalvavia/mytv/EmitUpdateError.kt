/*
 * Emits an ERROR resource for a failed update check, carrying the throwable and its localized
 * message but no data.
 */
package com.jalvavia.mytv

import resource.Resource
import com.jalvavia.data.Status
import com.jalvavia.iptv.api.model.update.UpdateApp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UpdateApp?>>.emitUpdateError(error: Throwable){
    emit(Resource(status = Status.ERROR, message = error.localizedMessage, data  = null, throwable  = error))
}
