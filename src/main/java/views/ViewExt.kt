/*
 * Shows or hides views through app.util.ViewUtils.
 */
package views

import android.view.View
import app.util.ViewUtils

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)
