package app.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a blocking Room call on the IO dispatcher. The DAOs' Room methods are blocking because
 * Room 2.6's processor cannot read the Kotlin 2.2 standard library's metadata, which suspend DAO
 * methods make it read; their public suspend forms go through here.
 */
internal suspend fun <T> onIo(call: () -> T): T = withContext(Dispatchers.IO) { call() }
