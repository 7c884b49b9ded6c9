package category

import app.category.Category2
import com.jalvavia.tvmanager.data.CategoryType

/** The stored category (app.category.Category2) under the name the live TV screen uses. */
typealias Category = Category2

/** A category known only by id and type, as a key. */
fun Category(id: String?, type: CategoryType): Category2 =
    Category2(null, id, null, null, null, null, type, false, false, false, false)
