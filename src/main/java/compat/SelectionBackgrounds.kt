package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable a list row shows while it is the selected one. */
object SelectionBackgrounds {
    object DrawableLoader {
        fun getDrawable(context: Context, id: Int): Drawable? = if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
