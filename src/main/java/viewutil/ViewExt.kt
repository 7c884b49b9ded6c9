package viewutil

import android.view.View
import app.util.ViewUtils

/** Hides the view (app.util.ViewUtils.hide as an extension). */
fun View.hide() = ViewUtils.hide(this)
