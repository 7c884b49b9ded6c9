package popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.p0_2
import app.player.ui.PlayerPopupDialog

/** The players' track picker (p0_2.Z) under its Kotlin name. */
fun Fragment.createPopupDialog(): PlayerPopupDialog = p0_2.Z(this)
