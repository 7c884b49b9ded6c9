package stacktrace

/** Shortens a stack trace by dropping repeats of recursive runs. */
interface StackTraceTrimmer {
    fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
