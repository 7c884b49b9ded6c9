/*
 * Declares an iterator pairing a suspending, nullable fetch with a plain next.
 */
package app.async

interface SuspendIterator<E> {
    suspend fun runSuspend(): E?
    fun next(): E
}
