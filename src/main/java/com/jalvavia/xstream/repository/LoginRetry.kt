/*
 * Logs the throwable and attempt count, then returns true only for Exception causes, after a
 * 10-second delay.
 */
package com.jalvavia.xstream.repository

import kotlinx.coroutines.delay
import logging.AppLog

suspend fun loginRetry(cause: Throwable, attempt: Long): Boolean{
    AppLog.logThrowable(cause)
    if (AppLog.loggerCount()> 0)
        AppLog.debug("attempt count -> $attempt")

    return (cause is Exception).also { if (it) delay(10000L) }
}
