package functions

import android.view.View

/** What a player control does when it gains or loses focus (the view, whether it has focus). */
interface ProfileClickCallback : (View, Boolean) -> Unit
