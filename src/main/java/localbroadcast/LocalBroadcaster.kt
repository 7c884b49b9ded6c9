/*
 * Gives out the LocalBroadcastManager for a given context.
 */
package localbroadcast

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object LocalBroadcaster {
    /**
     * A null context throws here.
     */
    fun getInstance(context: Context?): LocalBroadcastManager = LocalBroadcastManager.getInstance(context!!)
}
