package binding

/** A named marker value (the coroutine library's internal Symbol under a merged name); CategoryFactory keeps two. */
class FragmentChannelMenuBinding(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
