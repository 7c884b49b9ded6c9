package com.jalvavia.mytv.ui.movie

import android.view.View
import app.util.ViewUtils

/** Shows or hides an action icon of the movie screens (search). */
fun showOrHideActionIcons(icon: View, show: Boolean) = if (show) ViewUtils.show(icon) else ViewUtils.hide(icon)
