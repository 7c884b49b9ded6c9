/*
 * Logs the attempt number and cause, then allows another try only when the cause is an Exception.
 */
package com.jalvavia.xstream.repository

import kotlinx.coroutines.delay
import logging.AppLog

suspend fun getSeriesDetailRetry(cause: Throwable, attempt: Long): Boolean{
    if (AppLog.loggerCount()> 0)
        AppLog.debug("attempt count -> $attempt")
    if (AppLog.loggerCount() > 0)
        AppLog.error(cause.toString())
    AppLog.logThrowable(cause)

    // A true result is returned only after a 10-second pause, while an Error returns false without
    // waiting.
    return (cause is Exception).also { if (it) delay(10000L) }
}
