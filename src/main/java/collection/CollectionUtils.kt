package collection

/** Merged name of the Kotlin collection helpers CategoryFactory calls. */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
