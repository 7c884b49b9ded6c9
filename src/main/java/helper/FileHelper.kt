package helper

import android.content.Context

/** The app's files, as the view models are given them. */
class FileHelper(private val context: Context) {
    val filesDir get() = context.filesDir
}
