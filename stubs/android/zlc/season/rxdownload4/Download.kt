/*
 * Stand-in for the RxDownload4 library (zlc.season.rxdownload4), which no registry serves: the
 * members the app calls, downloading for real over HTTP into the public Download folder.
 */
package zlc.season.rxdownload4

import android.os.Environment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class Progress(val downloadSize: Long, val totalSize: Long) {
    fun percent(): Double = if (totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}

/** Where the file of this URL is stored: the Download folder of the external storage. */
fun String.file(): File =
    File(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), substringAfterLast('/'))

fun String.delete() {
    file().delete()
}

/** Downloads this URL to [file], emitting the progress as it goes. */
fun String.download(): Flowable<Progress> = Flowable.create({ emitter ->
    val connection = URL(this).openConnection() as HttpURLConnection
    try {
        if (connection.responseCode != HttpURLConnection.HTTP_OK) throw java.io.IOException("HTTP ${connection.responseCode} for $this")
        val total = connection.contentLengthLong
        val target = file()
        target.parentFile?.mkdirs()
        var done = 0L
        connection.inputStream.use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    emitter.onNext(Progress(done, total))
                }
            }
        }
        emitter.onComplete()
    } catch (e: Exception) {
        emitter.tryOnError(e)
    } finally {
        connection.disconnect()
    }
}, BackpressureStrategy.LATEST)
