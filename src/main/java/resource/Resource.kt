package resource

import com.jalvavia.data.Status

/** A loading state with its data, or its error and message. */
class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?,
    @JvmField val throwable: Throwable?
) {
    @JvmField
    val error: Throwable? = throwable

    val exception: Throwable? get() = throwable

    override fun toString() = "Resource(status=$status, data=$data, message=$message)"
}
