/*
 * Sends log calls to Timber at debug, verbose, info or error level, adding an optional argument to
 * the message. The count getters report Timber's planted tree count.
 */
package logging

import timber.log.Timber

/** The app's logging facade over Timber; every spelling the callers use. */
object AppLog {
    /**
     * All five return how many Timber trees are planted, not a log level.
     */
    @JvmStatic fun treeCount(): Int = Timber.treeCount
    @JvmStatic fun loggerCount(): Int = Timber.treeCount
    @JvmStatic fun count(): Int = Timber.treeCount
    @JvmStatic fun debugLevel(): Int = Timber.treeCount
    @JvmStatic val level: Int get() = Timber.treeCount

    @JvmStatic @JvmOverloads fun debug(message: String?, arg: Any? = null) = Timber.d(format(message, arg))
    @JvmStatic @JvmOverloads fun d(message: String?, arg: Any? = null) = Timber.d(format(message, arg))
    @JvmStatic @JvmOverloads fun log(message: String?, arg: Any? = null) = Timber.d(format(message, arg))
    @JvmStatic @JvmOverloads fun logDebug(message: String?, arg: Any? = null) = Timber.d(format(message, arg))
    @JvmStatic @JvmOverloads fun verbose(message: String?, arg: Any? = null) = Timber.v(format(message, arg))
    @JvmStatic @JvmOverloads fun info(message: String?, arg: Any? = null) = Timber.i(format(message, arg))
    @JvmStatic fun write(message: String?) = Timber.d(message)

    /**
     * A Throwable is logged with its stack trace; anything else, null included, is logged as its
     * string form.
     */
    @JvmStatic fun error(error: Any?) = if (error is Throwable) Timber.e(error) else Timber.e(error.toString())
    @JvmStatic fun logError(error: Any?) = error(error)
    @JvmStatic fun logThrowable(error: Throwable?) = error(error)
    @JvmStatic fun report(error: Any?) = error(error)

    /**
     * With no argument, a null message logs as "null"; with one, for example ("x", 3), the text is
     * "x 3".
     */
    private fun format(message: String?, arg: Any?) = if (arg == null) message.toString() else "$message $arg"
}
