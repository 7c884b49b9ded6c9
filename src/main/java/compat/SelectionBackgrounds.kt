package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads the drawable a list row gets while selected. */
object SelectionBackgrounds {
    object DrawableLoader {
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
    }
}
