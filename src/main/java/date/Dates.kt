package date

import app.util.ViewUtils

/** Epoch seconds as text to "dd-MM-yyyy". */
fun String.formatEpochDate(): String = ViewUtils.formatEpochDate(this)
